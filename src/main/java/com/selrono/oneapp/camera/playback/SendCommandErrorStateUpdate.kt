/*
 * Copies the view state with status set to PlaybackStatus.Error and leaves the other fields
 * unchanged.
 */
package com.selrono.oneapp.camera.playback

internal val SendCommandErrorStateUpdate = { state: CameraPlaybackViewState ->
    state.copy(status = PlaybackStatus.Error)
}
