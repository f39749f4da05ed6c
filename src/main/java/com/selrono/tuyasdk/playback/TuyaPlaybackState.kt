package com.selrono.tuyasdk.playback

import com.selrono.tuyasdk.TuyaError

/** Represents the current playback state of the device playback.
 */
sealed class TuyaPlaybackState {
    /** Idle state indicates that the device is not playing anything and that there are no
     * clip sessions that have been selected.
     */
    object Idle : TuyaPlaybackState()

    /** Playing state indicates the device has a playback session that is in progress.
     *
     * @property clip The clip being played.
     * @property currentTimestamp The current timestamp of the clip playback session.
     */
    data class Playing(val clip: TuyaPlaybackClip, val currentTimestamp: Int) : TuyaPlaybackState()

    /** Paused state indicates the device is paused for a given session.
     *
     * @property clip The paused clip.
     * @property currentTimestamp The paused timestamp of the session.
     */
    data class Paused(val clip: TuyaPlaybackClip, val currentTimestamp: Int) : TuyaPlaybackState()

    /** Error state of the playback.
     *
     * @property reason The reason for the failure.
     */
    data class Error(val reason: TuyaError) : TuyaPlaybackState()
}
