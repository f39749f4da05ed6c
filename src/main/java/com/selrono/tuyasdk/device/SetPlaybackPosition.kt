/*
 * State transform that moves a playing clip to a new position, sec, and stores it as the Playback
 * part.
 */
package com.selrono.tuyasdk.device

import com.selrono.tuyasdk.playback.TuyaPlaybackState

internal class SetPlaybackPosition(private val playback: TuyaPlaybackState, private val sec: Int) : (TuyaDeviceState) -> TuyaDeviceState {
    override fun invoke(deviceState: TuyaDeviceState): TuyaDeviceState {
        // The cast throws if playback is not Playing, so callers must pass a Playing state.
        val playbackState = playback as TuyaPlaybackState.Playing
        // copy keeps the clip and changes only currentTimestamp.
        val playbackPart = TuyaDeviceStatePart.Playback(playbackState.copy(currentTimestamp = sec))
        return deviceState.update(playbackPart)
    }
}
