/*
 * A camera clip's time span, storage sources, optional detection type and snapshot.
 */
package com.selrono.oneapp.domain.clips

import com.selrono.oneapp.domain.devices.camera.DetectionType

data class Clip(
    val startTimeSec: Int,
    val endTimeSec: Int,
    val sources: Set<ClipSource>,
    val detectionType: DetectionType? = null,
    val snapshot: String? = null,
) {
    /**
     * Computed on each read, for example start 10 and end 25 give 15.
     */
    val playTime: Int
        get() = endTimeSec - startTimeSec
}
