/*
 * A function that applies an online flag to a TuyaDeviceState as a TuyaDeviceStatePart.Online
 * update.
 */
package com.selrono.oneapp.data.devices.tuya

import com.selrono.tuyasdk.device.TuyaDeviceState
import com.selrono.tuyasdk.device.TuyaDeviceStatePart

internal class OnlineStateUpdate(private val online: Boolean) : (TuyaDeviceState) -> TuyaDeviceState {
    override fun invoke(deviceState: TuyaDeviceState) = deviceState.update(TuyaDeviceStatePart.Online(online))
}
