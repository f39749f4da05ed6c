/*
 * Device-state update function that replaces the playback part of a given device state with Idle.
 */
package com.selrono.tuyasdk.playback

import com.selrono.tuyasdk.device.TuyaDeviceState
import com.selrono.tuyasdk.device.TuyaDeviceStatePart

/**
 * An object is enough because the update carries no parameters.
 */
internal object IdleDeviceStateUpdate : (TuyaDeviceState) -> TuyaDeviceState {
    override fun invoke(deviceState: TuyaDeviceState): TuyaDeviceState {
        return deviceState.update(
            TuyaDeviceStatePart.Playback(TuyaPlaybackState.Idle),
        )
    }
}
