/*
 * State reducer that stores the given device orientation, replacing whatever orientation the state
 * held before.
 */
package com.selrono.oneapp.camera.playback

import com.selrono.oneapp.elements.DeviceOrientation

class OrientationUpdate(private val orientation: DeviceOrientation) :
    (CameraPlaybackViewState) -> CameraPlaybackViewState by { it.copy(orientation = orientation) }
