/*
 * Starts or stops device identification. IDENTIFY or STOPIDENTIFY is sent to the destination with
 * no parameters. Over Xlink the same Telink command is wrapped by generatePassthroughCommand and
 * posted to the hub, so both transports send the device the same opcode. Priority starts at HIGH
 * instead of the inherited default.
 */
package com.zalnorel.cbygekit.services.devices.command

import com.zalnorel.cbygekit.foundation.commands.Telink
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.model.ConnectionType
import com.zalnorel.cbygekit.services.devices.telink.TelinkCommandDelegate
import com.zalnorel.cbygekit.services.devices.xlink.XlinkCommandDelegate
import com.zalnorel.cbygekit.services.devices.xlink.generatePassthroughCommand
import com.zalnorel.cbygekit.util.Priority

import java.util.EnumSet

internal data class IdentifyDeviceCommand(
    val enable: Boolean
) : UnitDeviceCommand() {
    /**
     * The setter is protected, but the data class is final, so only this class can change the
     * value.
     */
    override var priority: Priority = Priority.HIGH
        protected set

    override val supportedConnectionTypes: EnumSet<ConnectionType> = SUPPORTED_CONNECTION_TYPES_WITH_WIFI

    override suspend fun TelinkCommandDelegate.executeTelinkCommand(destination: MeshAddress) {
        if (enable) {
            writeCommand(Telink.COMMANDS.IDENTIFY, null, destination)
        } else {
            writeCommand(Telink.COMMANDS.STOPIDENTIFY, null, destination)
        }
    }

    override suspend fun XlinkCommandDelegate.executeXlinkCommand(destination: MeshAddress) {
        // Xlink does not get its own identify code here. It reuses the Telink opcode inside a
        // passthrough frame.
        val command = if (enable) {
            generatePassthroughCommand(Telink.COMMANDS.IDENTIFY, null, destination)
        } else {
            generatePassthroughCommand(Telink.COMMANDS.STOPIDENTIFY, null, destination)
        }

        postCommand(command)
    }

    override fun duplicate(): IdentifyDeviceCommand {
        return copy()
    }
}
