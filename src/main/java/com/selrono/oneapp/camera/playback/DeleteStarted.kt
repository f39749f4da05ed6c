/*
 * Reducer object that sets the deleting flag to true; DeleteReset clears it again.
 */
package com.selrono.oneapp.camera.playback

object DeleteStarted : (CameraPlaybackViewState) -> CameraPlaybackViewState by { it.copy(deleting = true) }
