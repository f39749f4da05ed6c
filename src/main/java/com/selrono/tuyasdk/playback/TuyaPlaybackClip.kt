/*
 * Describes a clip by integer start and end times and its source set; detection type and snapshot
 * default to null.
 */
package com.selrono.tuyasdk.playback

import com.selrono.oneapp.domain.devices.camera.DetectionType

data class TuyaPlaybackClip(
    val startTime: Int,
    val endTime: Int,
    val sources: Set<PlaybackSource>,
    val detectionType: DetectionType? = null,
    val snapshot: String? = null
)
