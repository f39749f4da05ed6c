/*
 * Asks a Telink device, or one of its elements, for its group membership. The expected
 * notification type passed to the base class is DeviceGroupNotification, and the request payload
 * is fixed.
 */
package com.zalnorel.cbygekit.services.devices.command

import com.zalnorel.cbygekit.foundation.commands.Telink
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.model.notification.DeviceGroupNotification
import com.zalnorel.cbygekit.services.devices.telink.TelinkCommandDelegate

class QueryDeviceGroupCommand: StatusNotificationQueryCommand<DeviceGroupNotification>(DeviceGroupNotification::class) {

    override val supportsDeviceElements = true

    override suspend fun TelinkCommandDelegate.sendTelinkRequest(destination: MeshAddress) {

        // Two fixed bytes, 16 then 1, are sent unchanged for every destination.
        val payload = byteArrayOf(16, 1)

        writeCommand(Telink.COMMANDS.GETGROUP, payload, destination)

    }

    /**
     * Returns a new instance, because nothing in the command varies between requests.
     */
    override fun duplicate() = QueryDeviceGroupCommand()

}
