/*
 * Starts playing a clip through the manager and replaces any clip already playing. The old clip is
 * stopped first. The controller's state flow is then launched in the manager's scope, and each
 * state it emits is written into the device state.
 */
package com.selrono.tuyasdk.playback

import com.selrono.tuyasdk.UnknownPlaybackError
import com.selrono.tuyasdk.device.TuyaDeviceStatePart

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal suspend fun TuyaPlaybackManagerImpl.playClipBlock(
    clip: TuyaPlaybackClip,
    monitor: Any,
    startTimeSec: Int
) {
    // If this stop call were removed, the old entry would be overwritten below without stopping
    // its clip.
    clipPlayback?.let { existingClipPlayback ->
        stop(existingClipPlayback.clip)
    }

    // launchIn returns at once, so this function does not wait for any playback state.
    clipPlayback = ClipPlayback(
        clip = clip,
        playback = getController(clip).startPlayback(monitor, clip, startTimeSec)
            .catch { cause ->
                TuyaPlaybackManagerImpl.log.d(cause, "Error in ${manager.id} camera playback")
                // catch only handles upstream failures, so exceptions thrown in the onEach below
                // are not caught here.
                emitUnknownPlaybackError()
            }.onEach { state ->
                manager.modifyDeviceState {
                    it.update(TuyaDeviceStatePart.Playback(state))
                }
            }.launchIn(scope)
    )
}
