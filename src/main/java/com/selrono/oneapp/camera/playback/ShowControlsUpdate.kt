/*
 * State transform returning a copy with showControls set to true and other fields unchanged.
 */
package com.selrono.oneapp.camera.playback

object ShowControlsUpdate : (CameraPlaybackViewState) -> CameraPlaybackViewState {
    override fun invoke(updateState: CameraPlaybackViewState) = updateState.copy(showControls = true)
}
