/*
 * Seeks to the start time of the clip one index above currentIndex and resets progress to 0, or
 * seeks to 0 when the clip list is empty.
 */
package com.selrono.oneapp.camera.playback

internal val PlayPreviousStateUpdate = { state: CameraPlaybackViewState ->
    val seekTimeSec = if (state.clips.isNotEmpty()) {
        // The index is clamped to the last index, so with 5 clips a currentIndex of 4 stays on
        // clips[4].
        val nextIndex = (state.currentIndex + 1).coerceAtMost(state.clips.size - 1)
        state.clips[nextIndex].startTimeSec
    } else {
        0
    }
    state.copy(seekTimeSec = seekTimeSec, progressSec = 0)
}
