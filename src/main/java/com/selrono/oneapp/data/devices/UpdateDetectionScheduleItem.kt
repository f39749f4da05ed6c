/*
 * Replaces a schedule's times, days, disabled events and active flag with the update command's
 * values; copy keeps its id and every other field.
 */
package com.selrono.oneapp.data.devices

import com.selrono.oneapp.domain.devices.camera.CameraDetectionSchedule
import com.selrono.oneapp.domain.devices.model.Command

internal class UpdateDetectionScheduleItem(private val command: Command) :
    (CameraDetectionSchedule) -> CameraDetectionSchedule {
    override fun invoke(schedule: CameraDetectionSchedule): CameraDetectionSchedule {
        // The names differ between the two types: activeDays feeds selectedDays and enabled feeds
        // active.
        return schedule.copy(
            startTime = (command as Command.UpdateDetectionSchedule).startTime,
            endTime = command.endTime,
            selectedDays = command.activeDays,
            disabledEvents = command.disabledEvents,
            active = command.enabled
        )
    }
}
