/*
 * Switches a destination on or off through either a Telink or an Xlink delegate, at urgent
 * priority. Telink uses separate ON and OFF commands with no parameters. Xlink posts one ONOFF
 * command that carries a single state byte, 1 for on and 0 for off. Both when expressions cover
 * every PowerState value, so adding a state makes both mappings fail to compile until they are
 * updated.
 */
package com.zalnorel.cbygekit.services.devices.command

import com.zalnorel.cbygekit.foundation.commands.Telink
import com.zalnorel.cbygekit.foundation.model.PowerState
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.model.ConnectionType
import com.zalnorel.cbygekit.services.devices.telink.TelinkCommandDelegate
import com.zalnorel.cbygekit.services.devices.xlink.XlinkCommandDelegate
import com.zalnorel.cbygekit.services.devices.xlink.legacy.XLink
import com.zalnorel.cbygekit.util.Priority
import java.util.EnumSet

/**
 * Sets the power state at the destination address.
 */
public data class SetPowerStateCommand(
    public val state: PowerState
): UnitDeviceCommand() {
    override var priority: Priority = Priority.URGENT
        protected set
    override val supportsDeviceElements = true
    override val supportedConnectionTypes: EnumSet<ConnectionType> = DeviceCommand.SUPPORTED_CONNECTION_TYPES_WITH_WIFI

    override suspend fun TelinkCommandDelegate.executeTelinkCommand(destination: MeshAddress) {
        // Params are null because the command code alone carries the state.
        writeCommand(getTelinkCommand(state), null, destination)
    }

    override suspend fun XlinkCommandDelegate.executeXlinkCommand(destination: MeshAddress) {
        postCommand(XLink.COMMANDS.ONOFF, byteArrayOf(state.toByteCode()), destination)
    }

    private fun getTelinkCommand(state: PowerState): Telink.COMMANDS {
        return when (state) {
            PowerState.ON -> Telink.COMMANDS.ON
            PowerState.OFF -> Telink.COMMANDS.OFF
        }
    }

    private fun PowerState.toByteCode(): Byte {
        return when (this) {
            PowerState.ON -> 0x01
            PowerState.OFF -> 0x00
        }
    }

    /**
     * A data-class copy reruns the property initializers, so the duplicate is URGENT again.
     */
    override fun duplicate(): SetPowerStateCommand = copy()
}
