/*
 * Holds the view-type keys the adapter returns and maps each DetectionType to the string resource
 * shown on its row.
 */
@file:JvmName("CameraDetectionTypeAdapterKt")

package com.selrono.oneapp.devices.settings.camera.detection.schedule.detectiontype

import androidx.annotation.StringRes

import com.selrono.oneapp.R
import com.selrono.oneapp.domain.devices.camera.DetectionType

internal const val ALL_KEY = 0
internal const val ITEM_KEY = 1

/**
 * This when has no else branch, so each DetectionType needs a case here before the code compiles.
 */
@StringRes
internal fun DetectionType.getNameRes() = when (this) {
    DetectionType.Motion -> R.string.motion_detection
    DetectionType.Noise -> R.string.noise_detection
    DetectionType.People -> R.string.people_detection
}
