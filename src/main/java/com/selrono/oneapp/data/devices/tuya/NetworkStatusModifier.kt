/*
 * A function object returning the given device state updated with a network-availability part set
 * to the constructor's status.
 */
package com.selrono.oneapp.data.devices.tuya

import com.selrono.tuyasdk.device.TuyaDeviceState
import com.selrono.tuyasdk.device.TuyaDeviceStatePart

class NetworkStatusModifier(private val status: Boolean) : (TuyaDeviceState) -> TuyaDeviceState {
    override operator fun invoke(deviceState: TuyaDeviceState): TuyaDeviceState =
        deviceState.update(
            TuyaDeviceStatePart.HasNetwork(status)
        )
}
