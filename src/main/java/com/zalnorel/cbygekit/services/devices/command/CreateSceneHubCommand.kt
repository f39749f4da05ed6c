/*
 * Sends a hub request that creates a named scene, and declares WIFI as its only connection type.
 * The name becomes a String30 inside a private request. Packing that request yields the body of a
 * REQ Frame tagged CREATE_SCENE with the given message id, and the frame's packed bytes are
 * posted. HubCreateSceneNotification is handed to the StatusNotificationQueryCommand base as the
 * notification class.
 */
package com.zalnorel.cbygekit.services.devices.command

import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.model.ConnectionType
import com.zalnorel.cbygekit.services.devices.model.notification.HubCreateSceneNotification
import com.zalnorel.cbygekit.services.devices.xlink.XlinkCommandDelegate
import com.zalnorel.cbygekit.services.devices.xlink.legacy.Frame
import com.zalnorel.cbygekit.services.devices.xlink.legacy.HubCommandCode
import com.zalnorel.cbygekit.services.devices.xlink.legacy.packet.Packable
import com.zalnorel.cbygekit.services.devices.xlink.legacy.packet.String30
import com.zalnorel.cbygekit.services.devices.xlink.legacy.packet.pack
import java.util.EnumSet

/**
 * Creates a scene for Hub remotes with the specified name
 *
 * @param name Name of the scene
 */
data class CreateSceneHubCommand(val name: String) : StatusNotificationQueryCommand<HubCreateSceneNotification>(HubCreateSceneNotification::class) {
    override val supportsDeviceElements = false
    /**
     * noneOf starts empty and addAll inserts WIFI alone, leaving a one-element set.
     */
    override val supportedConnectionTypes = EnumSet.noneOf(ConnectionType::class.java).apply {
        addAll(arrayOf(ConnectionType.WIFI))
    }

    override suspend fun XlinkCommandDelegate.sendXlinkRequest(destination: MeshAddress, messageId: Int) {
        // The local String30 hides the String property of the same name for the rest of the
        // method.
        val name = String30.from(name)
        val request = CreateSceneRequest(name)

        // The message id comes from the caller, and the frame is always marked as a request.
        val frame = Frame(
            messageId = messageId,
            flag = Frame.Direction.REQ,
            command = HubCommandCode.CREATE_SCENE,
            commandBody = request)

        postCommand(frame.pack())
    }

    /**
     * Returns an equal copy that keeps the same name.
     */
    override fun duplicate(): CreateSceneHubCommand = copy()

    /**
     * The constructor call above passes only the name, so the icon id is always 0x00.
     */
    private data class CreateSceneRequest(val name: String30, val iconId: Short = 0x00) : Packable {
        override fun pack(): ByteArray {
            // Field order is the name's byte array, the short icon id, and then 18 bytes left at
            // zero.
            return pack(name.array, iconId, ByteArray(18))
        }
    }
}
