/*
 * Turns a Tuya playback clip into a domain Clip. Times, detection type and snapshot are copied,
 * and each playback source is translated to the matching clip source, collected as a set.
 */
package com.selrono.tuyasdk.device.mappers

import com.selrono.oneapp.domain.clips.Clip
import com.selrono.oneapp.domain.clips.ClipSource
import com.selrono.tuyasdk.playback.PlaybackSource
import com.selrono.tuyasdk.playback.TuyaPlaybackClip
import javax.inject.Inject

class TuyaPlaybackClipToClipMapper @Inject constructor() {
    
    suspend fun map(from: TuyaPlaybackClip): Clip {
        return Clip(
            startTimeSec = from.startTime,
            endTimeSec = from.endTime,
            sources = from.sources.map {
                when (it) {
                    PlaybackSource.Sd -> ClipSource.Sd
                    PlaybackSource.Cloud -> ClipSource.Cloud
                }
            }.toSet(),
            detectionType = from.detectionType,
            snapshot = from.snapshot
        )
    }
}
