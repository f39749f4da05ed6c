/*
 * Builds a Wi-Fi-only Xlink hub request that carries the SEARCH_DEVICES command code with a
 * payload of two zero 16-bit values. It also names HubDeviceSearchStatusNotification as the
 * notification type that its StatusNotificationQueryCommand base queries for.
 */
package com.zalnorel.cbygekit.services.devices.command

import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.model.ConnectionType
import com.zalnorel.cbygekit.services.devices.model.notification.HubDeviceSearchStatusNotification
import com.zalnorel.cbygekit.services.devices.xlink.XlinkCommandDelegate
import com.zalnorel.cbygekit.services.devices.xlink.legacy.HubCommandCode
import com.zalnorel.cbygekit.services.devices.xlink.legacy.WriteBuffer
import com.zalnorel.cbygekit.services.devices.xlink.legacy.byteEncode
import com.zalnorel.cbygekit.services.devices.xlink.legacy.XlinkUtils

import java.util.EnumSet

class StopSearchDevicesHubCommand :
        StatusNotificationQueryCommand<HubDeviceSearchStatusNotification>(
                notificationClass = HubDeviceSearchStatusNotification::class
        ) {
    /**
     * EnumSet.noneOf starts empty, and only WIFI is added, so the set holds exactly one connection
     * type.
     */
    override val supportedConnectionTypes: Set<ConnectionType> =
            EnumSet.noneOf(ConnectionType::class.java).apply { addAll(arrayOf(ConnectionType.WIFI)) }

    /**
     * Ten seconds, used as the default time to wait for the reply.
     */
    override val defaultResponseTimeoutMillis: Long
        get() = 10000

    override val supportsDeviceElements: Boolean
        get() = false

    /**
     * Uses the messageId it is given, unlike ToggleAutomationCommand, which calls acquireMessageId
     * itself.
     */
    override suspend fun XlinkCommandDelegate.sendXlinkRequest(
            destination: MeshAddress,
            messageId: Int
    ) {
        // payload: two zeroed uint16 values
        val buffer = WriteBuffer(5)
        buffer.writeBytes(XlinkUtils.shortToByteArray(0x0))
        buffer.writeBytes(XlinkUtils.shortToByteArray(0x0))

        val packetMessageId = messageId

        val packetCommand = HubCommandCode.SEARCH_DEVICES

        // byteEncode combines the message id, the command byte and the payload buffer, and
        // postCommand then sends the backing array of the result.
        val result = byteEncode(
                packetMessageId,
                packetCommand.byte,
                buffer
        )

        postCommand(result.array())
    }

    /**
     * The command keeps no state, so a new instance is an exact copy.
     */
    override fun duplicate(): StopSearchDevicesHubCommand = StopSearchDevicesHubCommand()
}
