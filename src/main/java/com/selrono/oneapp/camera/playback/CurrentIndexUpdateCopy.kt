/*
 * Same reducer as CurrentIndexUpdate: it sets currentIndex and leaves every other field untouched.
 */
package com.selrono.oneapp.camera.playback

class CurrentIndexUpdateCopy(
    private val currentIndex: Int
) : (CameraPlaybackViewState) -> CameraPlaybackViewState by { it.copy(currentIndex = currentIndex) }
