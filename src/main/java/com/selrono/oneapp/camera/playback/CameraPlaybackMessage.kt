/*
 * Playback outcomes: a delete failure, or closing after a successful delete.
 */
package com.selrono.oneapp.camera.playback

sealed class CameraPlaybackMessage {
    object DeleteError : CameraPlaybackMessage()
    object CloseOnDeleteSuccess : CameraPlaybackMessage()
}
