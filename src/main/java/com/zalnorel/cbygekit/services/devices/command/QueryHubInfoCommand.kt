/*
 * Requests the hub's information over Wi-Fi only, as a single legacy Xlink message encoded with
 * the QUERY_HUB_INFO code. The answer is a HubInfoNotification, and no device elements are
 * addressed.
 */
package com.zalnorel.cbygekit.services.devices.command

import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.model.ConnectionType
import com.zalnorel.cbygekit.services.devices.model.notification.HubInfoNotification
import com.zalnorel.cbygekit.services.devices.xlink.XlinkCommandDelegate
import com.zalnorel.cbygekit.services.devices.xlink.legacy.HubCommandCode
import com.zalnorel.cbygekit.services.devices.xlink.legacy.WriteBuffer
import com.zalnorel.cbygekit.services.devices.xlink.legacy.byteEncode
import java.util.EnumSet

class QueryHubInfoCommand : StatusNotificationQueryCommand<HubInfoNotification>(HubInfoNotification::class) {
    override val supportedConnectionTypes: Set<ConnectionType> = EnumSet.of(ConnectionType.WIFI)

    override val supportsDeviceElements = false

    override suspend fun XlinkCommandDelegate.sendXlinkRequest(
        destination: MeshAddress,
        messageId: Int
    ) {
        // Nothing is written to the 64-size buffer, so the message carries only the message id and
        // command code.
        val queryHubInfoCommand = byteEncode(
            messageId,
            HubCommandCode.QUERY_HUB_INFO.byte,
            WriteBuffer(64)
        )
        postCommand(queryHubInfoCommand.array())
    }

    /**
     * A new instance is enough because the command has no state of its own.
     */
    override fun duplicate() = QueryHubInfoCommand()
}
