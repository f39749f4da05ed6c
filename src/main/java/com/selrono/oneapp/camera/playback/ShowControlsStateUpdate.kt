package com.selrono.oneapp.camera.playback

/**
 * Returns a copy of the view state with controlsVisible true and all other fields unchanged.
 */
internal val ShowControlsStateUpdate = { s: CameraPlaybackViewState -> s.copy(controlsVisible = true) }
