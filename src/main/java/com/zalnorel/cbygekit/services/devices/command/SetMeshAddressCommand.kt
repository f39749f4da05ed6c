/*
 * Builds an urgent, BLE-only Telink command that assigns a new device mesh address. The address is
 * checked when the command is built, and its bytes are reversed before they are written to the
 * destination.
 */
package com.zalnorel.cbygekit.services.devices.command

import com.zalnorel.cbygekit.foundation.commands.Telink
import com.zalnorel.cbygekit.foundation.toByteArray
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.model.ConnectionType
import com.zalnorel.cbygekit.services.devices.telink.TelinkCommandDelegate
import com.zalnorel.cbygekit.util.Priority
import java.util.EnumSet

/**
 * Sets the mesh address for a device.
 */
public data class SetMeshAddressCommand(
    public val address: MeshAddress
): UnitDeviceCommand() {
    override var priority: Priority = Priority.URGENT
        protected set
    override val supportsDeviceElements: Boolean = false
    override val supportedConnectionTypes: EnumSet<ConnectionType> = EnumSet.of(ConnectionType.BLE)

    /**
     * Building the command throws IllegalArgumentException for a non-device address, so a bad
     * address can never reach the queue. The retry count is set to 3.
     */
    init {
        if (!address.isDevice) throw IllegalArgumentException("Illegal mesh address type: $address")
        retryCount = 3
    }

    override suspend fun TelinkCommandDelegate.executeTelinkCommand(
        destination: MeshAddress
    ) {
        // Only the byte order of the payload changes before the write; its length stays the same.
        val payload = address.address.toByteArray()

        writeCommand(
            command = Telink.COMMANDS.SETMESHADDRESS,
            params = payload.reversedArray(),
            destination = destination
        )
    }

    /**
     * A data-class copy reruns the init block and the property initializers, so the duplicate
     * again has URGENT priority and a retry count of 3.
     */
    override fun duplicate(): SetMeshAddressCommand = copy()
}
