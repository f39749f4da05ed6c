/*
 * Maps each header type, Motion and Noise, to the string resource shown as its section title.
 */
package com.selrono.oneapp.devices.settings.camera.detection

import com.selrono.oneapp.R

val CameraDetectionSettings.HeaderItem.Type.nameRes: Int
    get() = when (this) {
        CameraDetectionSettings.HeaderItem.Type.Motion -> R.string.motion_settings
        CameraDetectionSettings.HeaderItem.Type.Noise -> R.string.noise_settings
    }
