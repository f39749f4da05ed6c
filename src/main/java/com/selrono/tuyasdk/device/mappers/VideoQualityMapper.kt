/*
 * Maps a quality string to VideoQuality: "2" gives Sd, and "4" or any other value gives Hd.
 */
package com.selrono.tuyasdk.device.mappers

import com.selrono.oneapp.domain.devices.camera.VideoQuality
import javax.inject.Inject

class VideoQualityMapper @Inject constructor() {
    
    fun map(from: String): VideoQuality {
        return when (from) {
            "2" -> VideoQuality.Sd
            "4" -> VideoQuality.Hd
            else -> VideoQuality.Hd
        }
    }
}
