/*
 * Builds a function object that sets a device state's Playback part to playing the given clip at
 * the given timestamp.
 */
package com.selrono.tuyasdk.playback

import com.selrono.tuyasdk.device.TuyaDeviceState
import com.selrono.tuyasdk.device.TuyaDeviceStatePart

internal class PlayingUpdate(
    private val clip: TuyaPlaybackClip,
    private val currentTimestamp: Int
) : (TuyaDeviceState) -> TuyaDeviceState {
    override fun invoke(state: TuyaDeviceState): TuyaDeviceState {
        return state.update(TuyaDeviceStatePart.Playback(TuyaPlaybackState.Playing(clip, currentTimestamp)))
    }
}
