/*
 * Fetches SD-card clips newer than the most recent SD clip already held, through the controller.
 */
package com.selrono.tuyasdk.playback

import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.selrono.tuyasdk.TuyaError

internal suspend fun TuyaPlaybackManagerImpl.fetchLatestSdClips(): Result<List<TuyaPlaybackClip>, TuyaError> {
    // Uses the last SD-sourced clip in the map's iteration order; with no clips, or none from SD,
    // it uses playbackInitTimeSec.
    val latestTimestamp = _clips.value?.values
        ?.lastOrNull { it.sources.contains(PlaybackSource.Sd) }
        ?.startTime?.toLong()
        ?: playbackInitTimeSec

    // When SD storage is unavailable, the result is an empty success, not an error.
    if (!isSdStorageAvailable()) {
        return Ok(emptyList())
    }

    return manager.controller.fetchSdPlaybackAfter(latestTimestamp)
}
