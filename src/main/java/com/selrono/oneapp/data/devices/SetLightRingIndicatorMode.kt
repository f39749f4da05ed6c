/*
 * Copies the light ring indicator component with the mode from a SetLightRingIndicatorMode command
 * as the first copy argument; any other command type fails the cast.
 */
package com.selrono.oneapp.data.devices

import com.selrono.oneapp.domain.devices.model.Command
import com.selrono.oneapp.domain.devices.model.Component

internal class SetLightRingIndicatorMode(private val command: Command) :
    (Component.LightRingIndicator) -> Component.LightRingIndicator {
    override fun invoke(update: Component.LightRingIndicator): Component.LightRingIndicator {
        return update.copy((command as Command.SetLightRingIndicatorMode).indicatorMode)
    }
}
