/*
 * Holds the schedule edit form's fields alongside the loaded schedule and saved schedules, and
 * derives validity, change and duplicate flags from them. Flags are computed lazily once per
 * immutable instance, so each edit made by copying gets fresh values. Every check uses the
 * adjusted times, so all-day compares as 00:00 to 23:59.
 */
package com.selrono.oneapp.devices.settings.camera.detection.schedule.edit

import com.selrono.oneapp.BaseViewState
import com.selrono.oneapp.domain.devices.camera.CameraDetectionSchedule
import com.selrono.oneapp.domain.devices.camera.DetectionType
import com.selrono.oneapp.domain.time.WeekDay
import java.time.LocalTime

data class CameraDetectionScheduleEditViewState(
    val existingSchedules: List<CameraDetectionSchedule> = emptyList(),
    val scheduleLoaded: Boolean = false,
    val currentSchedule: CameraDetectionSchedule? = null,
    val enabled: Boolean = true,
    val allDay: Boolean = false,
    val startTime: LocalTime = DEFAULT_START_TIME,
    val endTime: LocalTime = DEFAULT_END_TIME,
    val selectedDays: Set<WeekDay> = emptySet(),
    val disabledTypes: Set<DetectionType> = emptySet(),
    val saving: Boolean = false
) : BaseViewState {
    /**
     * Uses adjusted times, so switching a 00:00 to 23:59 schedule to all-day is no time change.
     */
    private val hasTimeChanges: Boolean by lazy {
        currentSchedule?.startTime != adjustedStartTime ||
                currentSchedule?.endTime != adjustedEndTime
    }

    // An all-day schedule spans 00:00 to 23:59
    val adjustedStartTime: LocalTime by lazy { if (allDay) LocalTime.of(0, 0) else startTime }
    val adjustedEndTime: LocalTime by lazy { if (allDay) LocalTime.of(23, 59) else endTime }

    /**
     * Only same-day spans pass: 22:00 to 06:00, or equal times, fail.
     */
    val isValid: Boolean by lazy {
        adjustedStartTime.isBefore(adjustedEndTime) &&
                selectedDays.isNotEmpty() &&
                disabledTypes.isNotEmpty()
    }

    val hasChanges: Boolean by lazy {
        currentSchedule == null ||
                currentSchedule.active != enabled ||
                hasTimeChanges ||
                currentSchedule.selectedDays != selectedDays ||
                currentSchedule.disabledEvents != disabledTypes
    }

    /**
     * The enabled flag is not compared, so matching another schedule's times, days and types
     * counts as a duplicate.
     */
    val duplicatesExistingSchedule: Boolean by lazy {
        existingSchedules.any { schedule ->
            schedule.startTime == adjustedStartTime &&
                    schedule.endTime == adjustedEndTime &&
                    schedule.selectedDays == selectedDays &&
                    schedule.disabledEvents == disabledTypes
        }
    }
}
