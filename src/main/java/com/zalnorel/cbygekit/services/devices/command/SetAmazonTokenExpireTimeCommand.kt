/*
 * Tells a Wi-Fi hub how long a token of the given type stays valid by posting a
 * SET_AVS_EXPIRE_TIME request frame. The payload is tokenType converted through String30, followed
 * by expiresIn. It is wrapped in a Frame with a freshly acquired message id, and no reply is read.
 */
package com.zalnorel.cbygekit.services.devices.command

import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.model.ConnectionType
import com.zalnorel.cbygekit.services.devices.xlink.XlinkCommandDelegate
import com.zalnorel.cbygekit.services.devices.xlink.legacy.Frame
import com.zalnorel.cbygekit.services.devices.xlink.legacy.HubCommandCode
import com.zalnorel.cbygekit.services.devices.xlink.legacy.packet.PrePacked
import com.zalnorel.cbygekit.services.devices.xlink.legacy.packet.String30
import com.zalnorel.cbygekit.services.devices.xlink.legacy.packet.pack

import java.util.EnumSet

data class SetAmazonTokenExpireTimeCommand(val tokenType: String, val expiresIn: Int) : UnitDeviceCommand() {
    override fun duplicate() = copy()

    override val supportsDeviceElements = false
    override val supportedConnectionTypes: Set<ConnectionType> = EnumSet.of(ConnectionType.WIFI)
    
    internal override suspend fun XlinkCommandDelegate.executeXlinkCommand(destination: MeshAddress) {
        val string30 = String30.from(tokenType)
        // The argument order passed to pack sets the wire layout: the String30 bytes come first,
        // then expiresIn.
        val packet = PrePacked(
                pack(
                        string30.array,
                        expiresIn
                )
        )
        val messageId = acquireMessageId()
        val frame = Frame(messageId, Frame.Direction.REQ, HubCommandCode.SET_AVS_EXPIRE_TIME, packet)

        postCommand(frame.pack())
    }
}
