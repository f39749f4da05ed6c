/*
 * Applied by sendLocalCommand when a send fails; it copies the state with status set to Error.
 */
package com.selrono.oneapp.camera.playback

internal val LocalCommandErrorStateUpdate = { state: CameraPlaybackViewState ->
    state.copy(status = PlaybackStatus.Error)
}
