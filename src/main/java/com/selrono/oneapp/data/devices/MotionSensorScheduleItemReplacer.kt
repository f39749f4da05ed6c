/*
 * Ignores the item it receives and returns the item carried by a SetMotionSensorSchedule command,
 * so applying it replaces a schedule entry as a whole.
 */
package com.selrono.oneapp.data.devices

import com.selrono.oneapp.domain.devices.model.Command
import com.selrono.oneapp.domain.devices.model.MotionSensorScheduleItem

internal class MotionSensorScheduleItemReplacer(private val command: Command) :
    (MotionSensorScheduleItem) -> MotionSensorScheduleItem {
    override fun invoke(updateItem: MotionSensorScheduleItem): MotionSensorScheduleItem {
        return (command as Command.SetMotionSensorSchedule).item
    }
}
