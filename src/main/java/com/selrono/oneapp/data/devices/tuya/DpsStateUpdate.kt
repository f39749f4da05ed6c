/*
 * A function that parses a raw dps map with TuyaDps.fromMap and merges it into an existing
 * TuyaDpsState.
 */
package com.selrono.oneapp.data.devices.tuya

import com.selrono.tuyasdk.device.TuyaDps
import com.selrono.tuyasdk.device.TuyaDpsState

internal class DpsStateUpdate(private val map: Map<String, Any>) : (TuyaDpsState) -> TuyaDpsState {
    override fun invoke(dpsState: TuyaDpsState) = dpsState.update(TuyaDps.fromMap(map))
}
