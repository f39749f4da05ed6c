/*
 * Starts or stops indication on a Telink mesh device. INDICATE or STOPINDICATE is sent to the
 * destination without parameters, and priority starts at HIGH. It overrides neither the connection
 * types nor the Xlink executor, so both are inherited from UnitDeviceCommand.
 */
package com.zalnorel.cbygekit.services.devices.command

import com.zalnorel.cbygekit.foundation.commands.Telink
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.telink.TelinkCommandDelegate
import com.zalnorel.cbygekit.util.Priority

internal data class IndicateDeviceCommand(
        val enable: Boolean
) : UnitDeviceCommand() {
    override var priority: Priority = Priority.HIGH
        protected set

    override suspend fun TelinkCommandDelegate.executeTelinkCommand(destination: MeshAddress) {
        if (enable) {
            writeCommand(Telink.COMMANDS.INDICATE, null, destination)
        } else {
            writeCommand(Telink.COMMANDS.STOPINDICATE, null, destination)
        }
    }

    override fun duplicate(): IndicateDeviceCommand {
        return copy()
    }
}
