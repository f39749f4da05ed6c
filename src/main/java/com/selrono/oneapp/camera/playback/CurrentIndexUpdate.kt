/*
 * State reducer that sets currentIndex to the given value without any range check.
 */
package com.selrono.oneapp.camera.playback

class CurrentIndexUpdate(private val currentIndex: Int) :
    (CameraPlaybackViewState) -> CameraPlaybackViewState by { it.copy(currentIndex = currentIndex) }
