/*
 * Declares clip playback operations: time-based paging of clips, playback on an untyped monitor
 * object, pause, resume, stop, delete, mute and a flow of all clips. Every operation except that
 * flow returns a Result with TuyaError.
 */
package com.selrono.tuyasdk.playback

import com.github.michaelbull.result.Result
import com.selrono.tuyasdk.TuyaError
import kotlinx.coroutines.flow.Flow

interface TuyaPlaybackManager {
    suspend fun fetchClipsPage(timeSec: Long, limit: Int, replace: Boolean = false): Result<List<TuyaPlaybackClip>, TuyaError>
    suspend fun playClip(monitor: Any, clip: TuyaPlaybackClip, startTimeSec: Int): Result<Unit, TuyaError>
    suspend fun pause(clip: TuyaPlaybackClip, currentTimestamp: Int): Result<Unit, TuyaError>
    /**
     * Unlike pause, this variant also takes the untyped monitor, as playClip does.
     */
    suspend fun pauseWithTimestamp(monitor: Any, clip: TuyaPlaybackClip, currentTimestamp: Int): Result<Unit, TuyaError>
    suspend fun resume(clip: TuyaPlaybackClip, currentTimestamp: Int): Result<Unit, TuyaError>
    suspend fun stop(clip: TuyaPlaybackClip): Result<Unit, TuyaError>
    suspend fun observeAllClips(): Flow<List<TuyaPlaybackClip>>
    suspend fun deleteClip(clip: TuyaPlaybackClip): Result<Unit, TuyaError>
    suspend fun mute(enable: Boolean): Result<Unit, TuyaError>
}
