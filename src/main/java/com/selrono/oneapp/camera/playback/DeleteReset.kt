/*
 * Reducer object that clears the deleting flag, which DeleteStarted sets to true.
 */
package com.selrono.oneapp.camera.playback

object DeleteReset : (CameraPlaybackViewState) -> CameraPlaybackViewState by { it.copy(deleting = false) }
