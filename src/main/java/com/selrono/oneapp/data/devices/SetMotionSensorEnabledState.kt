/*
 * Copies the motion-sensor-enabled component with the command's enabled flag as the first copy
 * argument; a command that is not SetMotionSensorEnabled makes the cast throw.
 */
package com.selrono.oneapp.data.devices

import com.selrono.oneapp.domain.devices.model.Command
import com.selrono.oneapp.domain.devices.model.Component

internal class SetMotionSensorEnabledState(private val command: Command) :
    (Component.MotionSensorEnabled) -> Component.MotionSensorEnabled {
    override fun invoke(update: Component.MotionSensorEnabled): Component.MotionSensorEnabled {
        return update.copy((command as Command.SetMotionSensorEnabled).enabled)
    }
}
