/*
 * Removes a device from the network. Over Telink it writes the kick-out opcode to the destination
 * with no payload. Over Xlink it builds a hub delete-device frame from fixed hub fields and the
 * destination address, encodes it with a fresh message id, and posts it. Wi-Fi connection types
 * are included in the supported set.
 */
package com.zalnorel.cbygekit.services.devices.command

import com.zalnorel.cbygekit.foundation.commands.Telink
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.model.ConnectionType
import com.zalnorel.cbygekit.services.devices.telink.TelinkCommandDelegate
import com.zalnorel.cbygekit.services.devices.xlink.XlinkCommandDelegate
import com.zalnorel.cbygekit.services.devices.xlink.legacy.HubCode
import com.zalnorel.cbygekit.services.devices.xlink.legacy.HubCommandCode
import com.zalnorel.cbygekit.services.devices.xlink.legacy.WriteBuffer
import com.zalnorel.cbygekit.services.devices.xlink.legacy.XlinkUtils
import com.zalnorel.cbygekit.services.devices.xlink.legacy.byteEncode
import java.util.EnumSet

class KickOutDeviceCommand: UnitDeviceCommand() {

    override val supportedConnectionTypes: EnumSet<ConnectionType> = SUPPORTED_CONNECTION_TYPES_WITH_WIFI

    override val supportsDeviceElements = false

    init {
        // Set in init, so every instance, including the copies made by duplicate, starts with
        // three retries.
        retryCount = 3
    }

    override suspend fun TelinkCommandDelegate.executeTelinkCommand(destination: MeshAddress) {

        writeCommand(Telink.COMMANDS.KICK_OUT, null, destination)
    }

    override suspend fun XlinkCommandDelegate.executeXlinkCommand(destination: MeshAddress) {

        val payload = WriteBuffer(11)

        payload.writeBytes(HubCode.SEQUENCE_NO)

        payload.writeBytes(HubCode.SRC)

        // The mesh address is narrowed to a Short, so only its low 16 bits reach the frame.
        val dstBytes = XlinkUtils.shortToByteArray(destination.address.toShort())

        payload.writeBytes(dstBytes)

        // The delete-device code is written into the payload here and is also passed to byteEncode
        // below.
        payload.writeByte(HubCommandCode.DELETE_DEVICE.byte)

        payload.writeBytes(HubCode.VENDOR_ID)

        // Each send takes a new id from acquireMessageId, and the encoded buffer's backing array
        // is what gets posted.
        val data = byteEncode(acquireMessageId(), HubCommandCode.DELETE_DEVICE.byte, payload).array()

        postCommand(data)

    }

    override fun duplicate() = KickOutDeviceCommand()

}
