/*
 * Asks a hub over Wi-Fi for its time by posting a request that encodes just the message ID and the
 * TIME_QUERY code, with DeviceTimeNotification as the reply type given to the base command.
 */
package com.zalnorel.cbygekit.services.devices.command

import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.model.ConnectionType
import com.zalnorel.cbygekit.services.devices.model.notification.DeviceTimeNotification
import com.zalnorel.cbygekit.services.devices.xlink.XlinkCommandDelegate
import com.zalnorel.cbygekit.services.devices.xlink.legacy.HubCommandCode
import com.zalnorel.cbygekit.services.devices.xlink.legacy.WriteBuffer
import com.zalnorel.cbygekit.services.devices.xlink.legacy.byteEncode

import java.util.EnumSet

class QueryHubTimeCommand : StatusNotificationQueryCommand<DeviceTimeNotification>(DeviceTimeNotification::class) {

    override val supportedConnectionTypes: Set<ConnectionType> = EnumSet.of(ConnectionType.WIFI)
    override val supportsDeviceElements = false

    override suspend fun XlinkCommandDelegate.sendXlinkRequest(
        destination: MeshAddress,
        messageId: Int) {
        // The 64-byte buffer is handed to byteEncode, and its array is what gets posted.
        val writeBuffer = WriteBuffer(64)
        postCommand(byteEncode(messageId, HubCommandCode.TIME_QUERY.byte, writeBuffer).array())
    }

    /**
     * Stateless, so duplication is just a new instance.
     */
    override fun duplicate(): QueryHubTimeCommand = QueryHubTimeCommand()
}
