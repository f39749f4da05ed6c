/*
 * Asks one device for its time over Telink by writing the query-time command with no payload. The
 * reply is expected as a DeviceTimeNotification, the type handed to the base class, and the
 * command never targets individual device elements.
 */
package com.zalnorel.cbygekit.services.devices.command

import com.zalnorel.cbygekit.foundation.commands.Telink
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.model.ConnectionType
import com.zalnorel.cbygekit.services.devices.model.notification.DeviceTimeNotification
import com.zalnorel.cbygekit.services.devices.telink.TelinkCommandDelegate
import java.util.EnumSet

class QueryDeviceTimeCommand : StatusNotificationQueryCommand<DeviceTimeNotification>(DeviceTimeNotification::class) {
    /**
     * Takes the shared default set of connection types instead of restricting itself as the hub
     * commands below do.
     */
    override val supportedConnectionTypes: EnumSet<ConnectionType> = SUPPORTED_CONNECTION_TYPES_DEFAULT

    override val supportsDeviceElements = false

    override suspend fun TelinkCommandDelegate.sendTelinkRequest(destination: MeshAddress) {
        writeCommand(Telink.COMMANDS.QUERYTIME, null, destination)
    }

    /**
     * A fresh instance is enough because the command has no fields to carry over.
     */
    override fun duplicate() = QueryDeviceTimeCommand()
}
