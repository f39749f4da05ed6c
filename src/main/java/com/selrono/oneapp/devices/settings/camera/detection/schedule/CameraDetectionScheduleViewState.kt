/*
 * Holds the rendered schedule items and restriction flag, defaulting to empty and unrestricted.
 */
package com.selrono.oneapp.devices.settings.camera.detection.schedule

import com.selrono.oneapp.BaseViewState

data class CameraDetectionScheduleViewState(
    val schedule: List<CameraDetectionScheduleItem> = emptyList(),
    val detectionScheduleRestricted: Boolean = false
) : BaseViewState
