/*
 * State reducer that stores newly loaded clips and resets startTimeSec to the view model's
 * initialStartTime.
 */
package com.selrono.oneapp.camera.playback

import com.selrono.oneapp.domain.clips.Clip

class ClipsLoaded(
    private val model: CameraPlaybackViewModel,
    private val clips: List<Clip>
) : (CameraPlaybackViewState) -> CameraPlaybackViewState by {
    it.copy(
        clips = clips,
        startTimeSec = model.initialStartTime
    )
}
