/*
 * Pairs a clip and an untyped monitor with a desired state; EMPTY holds neither and is ready.
 */
package com.selrono.oneapp.camera.playback

import com.selrono.oneapp.domain.clips.Clip

data class ClipMonitorPlayback(
        val clip: Clip?,
        val monitor: Any?,
        val state: DesiredState
) {
    companion object {
        val EMPTY = ClipMonitorPlayback(null, null, DesiredState.READY)
    }
}
