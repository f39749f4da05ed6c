/*
 * Fetches one page of SD-card clips through the device controller, but only when SD storage is
 * available.
 */
package com.selrono.tuyasdk.playback

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Result
import com.selrono.tuyasdk.PlaybackSourceDisabled
import com.selrono.tuyasdk.TuyaError

internal suspend fun TuyaPlaybackManagerImpl.fetchClipsPageSd(
    timeSec: Long, limit: Int,
): Result<List<TuyaPlaybackClip>, TuyaError> {
    // Here an unavailable source is an error, whereas the latest-clip fetches return an empty list
    // instead.
    if (!isSdStorageAvailable()) {
        return Err(PlaybackSourceDisabled())
    }

    return manager.controller.fetchSdPlaybackPage(timeSec, limit)
}
