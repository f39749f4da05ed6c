/*
 * Device-state update function that replaces the playback part with Paused, using the clip and
 * timestamp captured at construction.
 */
package com.selrono.tuyasdk.playback

import com.selrono.tuyasdk.device.TuyaDeviceState
import com.selrono.tuyasdk.device.TuyaDeviceStatePart

/**
 * The captured values are fixed at construction, so each later invoke applies the same paused clip
 * and position.
 */
internal class PausedDeviceStateUpdate(
    private val clip: TuyaPlaybackClip,
    private val currentTimestamp: Int,
) : (TuyaDeviceState) -> TuyaDeviceState {
    override fun invoke(deviceState: TuyaDeviceState): TuyaDeviceState {
        return deviceState.update(
            TuyaDeviceStatePart.Playback(
                TuyaPlaybackState.Paused(
                    clip = clip,
                    currentTimestamp = currentTimestamp,
                ),
            ),
        )
    }
}
