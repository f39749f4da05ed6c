/*
 * Seeks to the start time of the clip one index below currentIndex and resets progress to 0, or
 * seeks to 0 when there are no clips.
 */
package com.selrono.oneapp.camera.playback

internal val PlayNextStateUpdate = { state: CameraPlaybackViewState ->
    val seekTimeSec = if (state.clips.isNotEmpty()) {
        // The index is clamped at 0, so currentIndex 3 seeks to clips[2] and currentIndex 0 stays
        // on clips[0].
        val nextIndex = (state.currentIndex - 1).coerceAtLeast(0)
        state.clips[nextIndex].startTimeSec
    } else {
        0
    }
    state.copy(seekTimeSec = seekTimeSec, progressSec = 0)
}
