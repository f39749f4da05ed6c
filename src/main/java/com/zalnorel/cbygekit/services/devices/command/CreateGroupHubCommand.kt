/*
 * Sends a hub request that creates a named group, and is limited to WiFi connections.
 * sendXlinkRequest turns the name into a String30 and wraps it in a private request. That
 * request's packed bytes become the body of a REQ Frame carrying CREATE_GROUP and the caller's
 * message id, and the packed frame is posted. HubCreateGroupNotification is passed to the base
 * class as the notification type.
 */
package com.zalnorel.cbygekit.services.devices.command

import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.model.ConnectionType
import com.zalnorel.cbygekit.services.devices.model.notification.HubCreateGroupNotification
import com.zalnorel.cbygekit.services.devices.xlink.XlinkCommandDelegate
import com.zalnorel.cbygekit.services.devices.xlink.legacy.Frame
import com.zalnorel.cbygekit.services.devices.xlink.legacy.HubCommandCode
import com.zalnorel.cbygekit.services.devices.xlink.legacy.packet.Packable
import com.zalnorel.cbygekit.services.devices.xlink.legacy.packet.String30
import com.zalnorel.cbygekit.services.devices.xlink.legacy.packet.pack
import java.util.EnumSet

/**
 * Creates a group for a Hub
 *
 * @param name Name of the group
 */
data class CreateGroupHubCommand(val name: String) : StatusNotificationQueryCommand<HubCreateGroupNotification>(HubCreateGroupNotification::class) {
    override val supportsDeviceElements = false
    /**
     * Built from an empty set with only WIFI added, so WIFI is the single connection type
     * declared.
     */
    override val supportedConnectionTypes = EnumSet.noneOf(ConnectionType::class.java).apply {
        addAll(arrayOf(ConnectionType.WIFI))
    }

    override suspend fun XlinkCommandDelegate.sendXlinkRequest(destination: MeshAddress, messageId: Int) {
        // Shadows the constructor property, so every later use of name in this method means the
        // String30 form.
        val name = String30.from(name)
        val request = CreateGroupRequest(name)

        val frame = Frame(
            messageId = messageId,
            flag = Frame.Direction.REQ,
            command = HubCommandCode.CREATE_GROUP,
            commandBody = request)

        // Only the fully packed frame bytes are posted; destination never appears in the request.
        postCommand(frame.pack())
    }

    /**
     * copy() with no arguments returns a new command holding the same name.
     */
    override fun duplicate(): CreateGroupHubCommand = copy()

    /**
     * Only name is ever supplied, so iconId stays at its default of 0 in every request.
     */
    private data class CreateGroupRequest(val name: String30, val iconId: Short = 0x00) : Packable {
        override fun pack(): ByteArray {
            // The body is the String30 bytes, then iconId, then 18 zero bytes.
            return pack(name.array, iconId, ByteArray(18))
        }
    }
}
