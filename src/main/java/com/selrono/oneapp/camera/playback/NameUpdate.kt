/*
 * State reducer that takes the display name from a Name component and stores it in the state.
 */
package com.selrono.oneapp.camera.playback

import com.selrono.oneapp.domain.devices.model.Component

class NameUpdate(private val componentName: Component.Name) :
    (CameraPlaybackViewState) -> CameraPlaybackViewState by { it.copy(name = componentName.name) }
