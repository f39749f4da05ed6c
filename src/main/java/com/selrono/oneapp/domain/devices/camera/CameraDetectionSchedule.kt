/*
 * Describes a camera detection schedule: a daily time window, the week days it applies on, the
 * detection types it switches off, and an active flag.
 */
package com.selrono.oneapp.domain.devices.camera

import com.selrono.oneapp.domain.time.WeekDay
import java.time.LocalTime

data class CameraDetectionSchedule(
    val scheduleId: CameraScheduleTimerId,
    val startTime: LocalTime,
    val endTime: LocalTime,
    val selectedDays: Set<WeekDay>,
    val disabledEvents: Set<DetectionType>,
    val active: Boolean,
    val created: Long
) {
    /**
     * Exact match only, so a window of 00:00 to 23:59:30 is not all-day.
     */
    val allDay = (startTime == LocalTime.of(0, 0)) && (endTime == LocalTime.of(23, 59))
}
