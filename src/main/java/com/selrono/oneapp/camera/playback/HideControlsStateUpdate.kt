/*
 * Returns a copy of the view state with controlsVisible false and all other fields unchanged.
 */
package com.selrono.oneapp.camera.playback

internal val HideControlsStateUpdate = { s: CameraPlaybackViewState -> s.copy(controlsVisible = false) }
