/*
 * State reducer that writes an SdCardFormatStatus of 0 into a DPS state through update; it is
 * applied after an SD card format publish succeeds.
 */
package com.selrono.oneapp.data.devices.tuya

import com.selrono.tuyasdk.device.TuyaDps
import com.selrono.tuyasdk.device.TuyaDpsState

internal object SdCardFormatStateUpdate : (TuyaDpsState) -> TuyaDpsState {
    override fun invoke(
        modifyDpsState: TuyaDpsState,
    ): TuyaDpsState =
        modifyDpsState.update(TuyaDps.SdCardFormatStatus(0))
}
