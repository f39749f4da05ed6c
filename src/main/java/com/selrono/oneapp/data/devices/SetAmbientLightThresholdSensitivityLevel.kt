/*
 * Copies the ambient light sensitivity component with the command's level as the first copy
 * argument; the command must be a SetAmbientLightThresholdSensitivity, otherwise the cast throws
 * ClassCastException.
 */
package com.selrono.oneapp.data.devices

import com.selrono.oneapp.domain.devices.model.Command
import com.selrono.oneapp.domain.devices.model.Component

internal class SetAmbientLightThresholdSensitivityLevel(private val command: Command) :
    (Component.AmbientLightThresholdSensitivity) -> Component.AmbientLightThresholdSensitivity {
    override fun invoke(update: Component.AmbientLightThresholdSensitivity): Component.AmbientLightThresholdSensitivity {
        return update.copy((command as Command.SetAmbientLightThresholdSensitivity).level)
    }
}
