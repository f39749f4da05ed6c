/*
 * Target playback status with an optional start second; the shared constants leave startSec null,
 * so they carry no start point.
 */
package com.selrono.oneapp.camera.playback

data class DesiredState(
        val status: PlaybackStatus,
        val startSec: Int? = null
) {
    companion object {
        val PLAYING = DesiredState(PlaybackStatus.Playing)
        val PAUSED = DesiredState(PlaybackStatus.Pause)
        val READY = DesiredState(PlaybackStatus.Ready)
    }
}
