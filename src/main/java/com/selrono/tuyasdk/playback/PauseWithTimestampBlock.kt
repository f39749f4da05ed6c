package com.selrono.tuyasdk.playback

import com.selrono.tuyasdk.device.TuyaDeviceStatePart

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first

suspend fun TuyaPlaybackManagerImpl.pauseWithTimestampBlock(
    clip: TuyaPlaybackClip,
    monitor: Any,
    currentTimestamp: Int
) {
    // Pausing is published first, so the device state shows the pause in progress while playback
    // restarts at the timestamp.
    manager.modifyDeviceState {
        it.update(TuyaDeviceStatePart.Playback(TuyaPlaybackState.Pausing))
    }

    // Playback has to be running at the timestamp before it can be paused there.
    getController(clip).startPlayback(monitor, clip, currentTimestamp)
        .catch { }
        .first { state -> state is TuyaPlaybackState.Playing }

    // Runs only after a Playing state arrives. Upstream errors are swallowed, so a flow ending
    // without Playing makes first throw instead.
    pause(clip, currentTimestamp)
}
