/*
 * Converts a domain Clip into a Tuya playback clip. Times, detection type and snapshot are copied
 * unchanged, and each clip source is translated to the matching playback source. The sources are
 * collected into a set, so duplicates collapse.
 */
package com.selrono.tuyasdk.device.mappers

import com.selrono.oneapp.domain.clips.Clip
import com.selrono.oneapp.domain.clips.ClipSource
import com.selrono.tuyasdk.playback.PlaybackSource
import com.selrono.tuyasdk.playback.TuyaPlaybackClip
import javax.inject.Inject

class ClipToTuyaPlaybackClipMapper @Inject constructor() {
    
    suspend fun map(from: Clip): TuyaPlaybackClip {
        return TuyaPlaybackClip(
            startTime = from.startTimeSec,
            endTime = from.endTimeSec,
            sources = from.sources.map {
                when (it) {
                    ClipSource.Sd -> PlaybackSource.Sd
                    ClipSource.Cloud -> PlaybackSource.Cloud
                }
            }.toSet(),
            detectionType = from.detectionType,
            snapshot = from.snapshot
        )
    }
}
