/*
 * Device-state update function that stores the mute flag captured at construction into a device
 * state's Mute part.
 */
package com.selrono.tuyasdk.playback

import com.selrono.tuyasdk.device.TuyaDeviceState
import com.selrono.tuyasdk.device.TuyaDeviceStatePart

internal class MuteDeviceStateUpdate(
    private val enable: Boolean,
) : (TuyaDeviceState) -> TuyaDeviceState {
    override fun invoke(deviceState: TuyaDeviceState): TuyaDeviceState {
        return deviceState.update(
            TuyaDeviceStatePart.Mute(enable),
        )
    }
}
