/*
 * Asks a Telink device, or one of its elements, for its automation status. The notification type
 * given to the base class is AutomationNotification, and the request carries a fixed one-byte
 * payload.
 */
package com.zalnorel.cbygekit.services.devices.command

import com.zalnorel.cbygekit.foundation.commands.Telink
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.model.notification.AutomationNotification
import com.zalnorel.cbygekit.services.devices.telink.TelinkCommandDelegate

class QueryAutomationCommand : StatusNotificationQueryCommand<AutomationNotification>(AutomationNotification::class) {

    override val supportsDeviceElements = true

    override suspend fun TelinkCommandDelegate.sendTelinkRequest(destination: MeshAddress) {

        // A single byte of -1, which is 0xFF unsigned, sent unchanged to every destination.
        val payload = byteArrayOf(-1)

        writeCommand(Telink.COMMANDS.QUERYAUTOMATION, payload, destination)

    }

    /**
     * Returns a new instance, because the command itself holds no per-request data.
     */
    override fun duplicate() = QueryAutomationCommand()

}
