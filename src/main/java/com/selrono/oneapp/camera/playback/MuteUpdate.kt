/*
 * State reducer that copies the muted flag from the camera mute component into the view state.
 */
package com.selrono.oneapp.camera.playback

import com.selrono.oneapp.domain.devices.model.Component

class MuteUpdate(private val mute: Component.CameraMute) :
    (CameraPlaybackViewState) -> CameraPlaybackViewState by { it.copy(muted = mute.muted) }
