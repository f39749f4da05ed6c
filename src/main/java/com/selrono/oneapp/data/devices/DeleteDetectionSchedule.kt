/*
 * Returns the component with every schedule whose id equals the delete command's id filtered out;
 * if no id matches, the list keeps all its entries.
 */
package com.selrono.oneapp.data.devices

import com.selrono.oneapp.domain.devices.model.Command
import com.selrono.oneapp.domain.devices.model.Component

internal class DeleteDetectionSchedule(private val command: Command) :
    (Component.CameraDetectionSchedule) -> Component.CameraDetectionSchedule {
    override fun invoke(update: Component.CameraDetectionSchedule): Component.CameraDetectionSchedule {
        return update.copy(
            update.schedule.filter { it.scheduleId != (command as Command.DeleteDetectionSchedule).scheduleId })
    }
}
