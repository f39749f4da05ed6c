package com.selrono.tuyasdk.device

import com.github.michaelbull.result.Result
import com.selrono.tuyasdk.TuyaError
import com.selrono.tuyasdk.playback.TuyaPlaybackClip
import com.selrono.tuyasdk.playback.TuyaPlaybackState
import kotlinx.coroutines.flow.Flow

/** Controls playback of recorded clips through the Tuya API. */
interface TuyaPlaybackController {

    /**
     * Starts playback of [clip] from [startTimeSec] offset.
     *
     * @param monitor The monitor used for playback.
     * @param clip The clip to play.
     * @param startTimeSec Start offset in seconds.
     * @return A [Flow] of [TuyaPlaybackState] updates.
     */
    suspend fun startPlayback(monitor: Any, clip: TuyaPlaybackClip, startTimeSec: Int): Flow<TuyaPlaybackState>

    /**
     * Stops an active playback session.
     */
    suspend fun stopPlayback(): Result<Unit, TuyaError>

    /**
     * Pauses an active playback session.
     *
     * @return Success if paused, or an error.
     */
    suspend fun pausePlayback(): Result<Unit, TuyaError>

    /**
     * Resumes a paused playback session.
     *
     * @return Success if resumed, or an error.
     */
    suspend fun resumePlayback(): Result<Unit, TuyaError>

    /**
     * Deletes a clip.
     *
     * @param clip The clip to delete.
     */
    suspend fun deleteClip(clip: TuyaPlaybackClip): Result<Unit, TuyaError>

    /**
     * Mutes or unmutes playback audio.
     *
     * @param enable `true` to mute, `false` to unmute.
     */
    suspend fun mute(enable: Boolean): Result<Unit, TuyaError>
}
