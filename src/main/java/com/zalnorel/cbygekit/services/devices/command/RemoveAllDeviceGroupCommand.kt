/*
 * Sends a Telink control-group write with a fixed three-byte parameter array to a mesh
 * destination, then waits for a DeviceGroupNotification through the status-query base class;
 * device element addresses are accepted.
 */
package com.zalnorel.cbygekit.services.devices.command

import com.zalnorel.cbygekit.foundation.commands.Telink
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.model.notification.DeviceGroupNotification
import com.zalnorel.cbygekit.services.devices.telink.TelinkCommandDelegate

class RemoveAllDeviceGroupCommand : StatusNotificationQueryCommand<DeviceGroupNotification>(DeviceGroupNotification::class) {
    /**
     * Holds no state, so a duplicate is simply a fresh instance.
     */
    override fun duplicate() = RemoveAllDeviceGroupCommand()

    override val supportsDeviceElements = true
    
    internal override suspend fun TelinkCommandDelegate.sendTelinkRequest(
        destination: MeshAddress
    ) {
            val parameters = byteArrayOf(0x0, -1, -1)
            writeCommand(Telink.COMMANDS.CONTROLGROUP, parameters, destination)
    }
}
