/*
 * Rewrites the camera schedules whose id matches the update command: MatchDetectionScheduleId
 * selects the entries and UpdateDetectionScheduleItem changes each one.
 */
package com.selrono.oneapp.data.devices

import com.selrono.oneapp.common.extensions.updateItems
import com.selrono.oneapp.domain.devices.model.Command
import com.selrono.oneapp.domain.devices.model.Component

internal class UpdateDetectionSchedule(private val command: Command) :
    (Component.CameraDetectionSchedule) -> Component.CameraDetectionSchedule {
    override fun invoke(update: Component.CameraDetectionSchedule): Component.CameraDetectionSchedule {
        return update.copy(
            update.schedule.updateItems(MatchDetectionScheduleId(command)) {
                // A new UpdateDetectionScheduleItem is built on every call of this lambda.
                UpdateDetectionScheduleItem(command)(it)
            }
        )
    }
}
