package com.selrono.tuyasdk.device

import com.selrono.tuyasdk.playback.TuyaPlaybackState
import kotlin.math.abs

/**
 * Does nothing unless the current playback part is Playing, including when that part is absent.
 */
suspend fun TuyaDeviceControllerImpl.updatePlaybackPosition(timestamp: Long) {
    val currentPlayback = (manager.deviceState.value[TuyaDeviceStatePart.Playback.Key] as TuyaDeviceStatePart.Playback?)?.state

    if (currentPlayback is TuyaPlaybackState.Playing) {
        // Example: clip end 120 and frame 119 give 120; frame 100 gives 100.
        val ts = timestamp.toInt()

        // If the frame timestamp is within 1 second of the clip's end time,
        // the playback position is set to the clip's end time.
        val adjustedTime = if (abs(currentPlayback.clip.endTime - timestamp) <= 1) currentPlayback.clip.endTime else ts

        manager.modifyDeviceState(SetPlaybackPosition(currentPlayback, adjustedTime))
    }
}
