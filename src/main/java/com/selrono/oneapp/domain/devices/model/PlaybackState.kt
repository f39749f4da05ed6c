/*
 * Models clip playback as idle, playing, paused or failed, where only playing and paused carry a
 * clip and timestamp.
 */
package com.selrono.oneapp.domain.devices.model

import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.clips.Clip

sealed class PlaybackState {
    object Idle: PlaybackState()
    data class Playing(val clip: Clip, val currentTimestamp: Int): PlaybackState()
    data class Paused(val clip: Clip, val currentTimestamp: Int): PlaybackState()
    data class Error(val reason: OneAppError): PlaybackState()
}
