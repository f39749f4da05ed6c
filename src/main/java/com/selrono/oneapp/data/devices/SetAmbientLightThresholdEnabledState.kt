/*
 * Copies the ambient-light-threshold-enabled component with the command's enabled flag as the
 * first copy argument; a command of any other type makes the cast throw.
 */
package com.selrono.oneapp.data.devices

import com.selrono.oneapp.domain.devices.model.Command
import com.selrono.oneapp.domain.devices.model.Component

internal class SetAmbientLightThresholdEnabledState(private val command: Command) :
    (Component.AmbientLightThresholdEnabled) -> Component.AmbientLightThresholdEnabled {
    override fun invoke(update: Component.AmbientLightThresholdEnabled): Component.AmbientLightThresholdEnabled {
        return update.copy((command as Command.SetAmbientLightThresholdEnabled).enabled)
    }
}
