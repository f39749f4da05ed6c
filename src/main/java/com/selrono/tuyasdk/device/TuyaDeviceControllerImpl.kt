package com.selrono.tuyasdk.device

import com.selrono.oneapp.domain.devices.camera.VideoQuality

/** Converts a [VideoQuality] to the internal int used by the Tuya SDK. */
private fun VideoQuality.toCameraInt() =
    when (this) {
        // This `when` must stay exhaustive, so a new VideoQuality value won't compile until it is
        // mapped here.
        VideoQuality.Sd -> 2
        VideoQuality.Hd -> 4
    }
