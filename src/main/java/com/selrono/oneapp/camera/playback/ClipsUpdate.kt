/*
 * State reducer that replaces only the clip list and leaves the start time unchanged.
 */
package com.selrono.oneapp.camera.playback

import com.selrono.oneapp.domain.clips.Clip

class ClipsUpdate(private val clips: List<Clip>) :
    (CameraPlaybackViewState) -> CameraPlaybackViewState by { it.copy(clips = clips) }
