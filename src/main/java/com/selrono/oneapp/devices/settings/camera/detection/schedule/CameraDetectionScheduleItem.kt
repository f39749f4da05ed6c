/*
 * Pairs a camera detection schedule with a restricted flag, so it can be used wherever a
 * Restrictable is expected.
 */
package com.selrono.oneapp.devices.settings.camera.detection.schedule

import com.selrono.oneapp.devices.settings.items.Restrictable
import com.selrono.oneapp.domain.devices.camera.CameraDetectionSchedule

data class CameraDetectionScheduleItem(
    val schedule: CameraDetectionSchedule,
    override val restricted: Boolean,
) : Restrictable
