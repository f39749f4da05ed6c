/*
 * Fetches one page of cloud playback clips, returning a PlaybackSourceDisabled error without
 * calling the API when cloud storage is unavailable.
 */
package com.selrono.tuyasdk.playback

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Result
import com.selrono.tuyasdk.PlaybackSourceDisabled
import com.selrono.tuyasdk.TuyaError

internal suspend fun fetchCloudClipsPage(
    impl: TuyaPlaybackManagerImpl,
    timeSec: Long,
    limit: Int,
): Result<List<TuyaPlaybackClip>, TuyaError> {
    return if (impl.isCloudStorageAvailable()) {
        // timeSec and limit pass through to the API unchanged.
        impl.manager.api.fetchCloudPlaybackPage(timeSec, limit)
    } else {
        Err(PlaybackSourceDisabled())
    }
}
