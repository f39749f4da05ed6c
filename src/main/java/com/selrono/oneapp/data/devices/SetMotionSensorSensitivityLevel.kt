/*
 * Copies the motion sensor sensitivity component with the command's sensitivityLevel as the first
 * copy argument; the command must be a SetMotionSensorSensitivity or the cast throws.
 */
package com.selrono.oneapp.data.devices

import com.selrono.oneapp.domain.devices.model.Command
import com.selrono.oneapp.domain.devices.model.Component

internal class SetMotionSensorSensitivityLevel(private val command: Command) :
    (Component.MotionSensorSensitivity) -> Component.MotionSensorSensitivity {
    override fun invoke(update: Component.MotionSensorSensitivity): Component.MotionSensorSensitivity {
        return update.copy((command as Command.SetMotionSensorSensitivity).sensitivityLevel)
    }
}
