/*
 * State reducer that replaces the playback status with the given one and leaves all other fields
 * as they are.
 */
package com.selrono.oneapp.camera.playback

class StatusUpdate(
    private val newStatus: PlaybackStatus
) : (CameraPlaybackViewState) -> CameraPlaybackViewState by { it.copy(status = newStatus) }
