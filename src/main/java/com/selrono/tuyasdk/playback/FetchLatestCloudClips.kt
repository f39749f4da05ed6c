/*
 * Fetches cloud clips newer than the most recent cloud clip already held, through the API.
 */
package com.selrono.tuyasdk.playback

import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.selrono.tuyasdk.TuyaError

internal suspend fun TuyaPlaybackManagerImpl.fetchLatestCloudClips(): Result<List<TuyaPlaybackClip>, TuyaError> {
    // Uses the last cloud-sourced clip in the map's iteration order; with no clips, or none from
    // cloud, it uses playbackInitTimeSec.
    val latestTimestamp = _clips.value?.values
        ?.lastOrNull { it.sources.contains(PlaybackSource.Cloud) }
        ?.startTime?.toLong()
        ?: playbackInitTimeSec

    // When cloud storage is unavailable, the result is an empty success, not an error.
    if (!isCloudStorageAvailable()) {
        return Ok(emptyList())
    }

    return manager.api.fetchCloudPlaybackAfter(latestTimestamp)
}
