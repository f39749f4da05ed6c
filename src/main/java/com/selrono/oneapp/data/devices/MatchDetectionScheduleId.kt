/*
 * A predicate that is true when a camera schedule's id equals the update command's id;
 * UpdateDetectionSchedule uses it to pick the entries to rewrite.
 */
package com.selrono.oneapp.data.devices

import com.selrono.oneapp.domain.devices.camera.CameraDetectionSchedule
import com.selrono.oneapp.domain.devices.model.Command

internal class MatchDetectionScheduleId(private val command: Command) :
    (CameraDetectionSchedule) -> Boolean {
    override fun invoke(schedule: CameraDetectionSchedule): Boolean {
        return schedule.scheduleId == (command as Command.UpdateDetectionSchedule).scheduleId
    }
}
