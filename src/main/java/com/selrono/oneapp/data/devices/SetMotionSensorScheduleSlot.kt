/*
 * Copies the sensor schedule component and rebuilds its nested schedule's items with updateItem at
 * the command's slot, using a lambda that yields the command's item.
 */
package com.selrono.oneapp.data.devices

import com.selrono.oneapp.common.extensions.updateItem
import com.selrono.oneapp.domain.devices.model.Command
import com.selrono.oneapp.domain.devices.model.Component

internal class SetMotionSensorScheduleSlot(private val command: Command) :
    (Component.SensorSchedule) -> Component.SensorSchedule {
    override fun invoke(update: Component.SensorSchedule): Component.SensorSchedule {
        // The old item is discarded rather than merged, because the replacer ignores its input.
        return update.copy(
            update.sensorSchedule.copy(
                update.sensorSchedule.items.updateItem(
                    (command as Command.SetMotionSensorSchedule).slot
                ) { MotionSensorScheduleItemReplacer(command)(this) }
            )
        )
    }
}
