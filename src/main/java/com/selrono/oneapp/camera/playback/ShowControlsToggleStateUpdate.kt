package com.selrono.oneapp.camera.playback

/**
 * Sets controlsVisible to true on a copy, whatever the current visibility is.
 */
internal val ShowControlsToggleStateUpdate = { s: CameraPlaybackViewState -> s.copy(controlsVisible = true) }
