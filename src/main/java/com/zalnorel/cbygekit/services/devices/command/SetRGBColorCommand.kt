/*
 * Sends an RGB color to a light over either a Telink mesh or an Xlink hub connection. The Telink
 * path writes the three channel bytes under the RGB opcode. The Xlink path builds a hub buffer in
 * the companion helper, encodes it with a newly acquired message id, and posts the result. The
 * command runs at urgent priority and expects no acknowledgement.
 */
package com.zalnorel.cbygekit.services.devices.command

import com.zalnorel.cbygekit.foundation.commands.Telink
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.product.RGBColor
import com.zalnorel.cbygekit.services.devices.telink.TelinkCommandDelegate
import com.zalnorel.cbygekit.services.devices.xlink.XlinkCommandDelegate
import com.zalnorel.cbygekit.services.devices.xlink.legacy.HubCode
import com.zalnorel.cbygekit.services.devices.xlink.legacy.HubCommandCode
import com.zalnorel.cbygekit.services.devices.xlink.legacy.WriteBuffer
import com.zalnorel.cbygekit.services.devices.xlink.legacy.byteEncode
import com.zalnorel.cbygekit.services.devices.xlink.legacy.XlinkUtils
import com.zalnorel.cbygekit.util.Priority

/**
 * Sets an RGB light to the specified color.
 */
data class SetRGBColorCommand(
    val rgbColor: RGBColor
) : UnitDeviceCommand() {

    /**
     * Urgent priority; the protected setter lets only this class change it.
     */
    override var priority = Priority.URGENT
        protected set

    /**
     * Connection types include Wi-Fi, so the Xlink path below can be selected.
     */
    override val supportedConnectionTypes =
        DeviceCommand.SUPPORTED_CONNECTION_TYPES_WITH_WIFI

    override val writeType = WriteType.NO_ACKNOWLEDGEMENT

    override suspend fun TelinkCommandDelegate.executeTelinkCommand(destination: MeshAddress) {
        // Channel bytes go in red, green, blue order.
        val params = byteArrayOf(rgbColor.r.toByte(), rgbColor.g.toByte(), rgbColor.b.toByte())
        writeCommand(Telink.COMMANDS.RGB, params, destination)
    }

    /**
     * Each execution builds a fresh byte array, so a new message id is acquired per send.
     */
    override suspend fun XlinkCommandDelegate.executeXlinkCommand(destination: MeshAddress) {
        postCommand(generateSetRgbColorCommandBytes(rgbColor, destination))
    }

    /**
     * The data-class copy keeps the same color and resets nothing else.
     */
    override fun duplicate() = copy()

    companion object {

        /**
         * Generates the bytes for the set color command for the given RGB color
         */
        internal fun XlinkCommandDelegate.generateSetRgbColorCommandBytes(
            color: RGBColor,
            destination: MeshAddress
        ): ByteArray {
            // The fields below are written in a fixed order that the hub format expects, so
            // reordering them would break decoding.
            val buffer = WriteBuffer(14)

            // Sequence no
            buffer.writeBytes(HubCode.SEQUENCE_NO)

            // Source
            buffer.writeBytes(HubCode.SRC)

            // Address
            buffer.writeBytes(XlinkUtils.shortToByteArray(destination.address.toShort()))

            // Command identifier
            buffer.writeByte(HubCommandCode.SET_COLOR.byte)

            // Clear commit
            buffer.writeBytes(XlinkUtils.shortToByteArray(0.toShort()))

            // Payload length
            buffer.writeByte(4.toByte())

            // Now we get the actual color payload

            // Red
            buffer.writeByte(color.r.toByte())

            // Green
            buffer.writeByte(color.g.toByte())

            // Blue
            buffer.writeByte(color.b.toByte())

            // The id is taken from the delegate at encode time, so two calls never reuse bytes
            // with the same id.
            return byteEncode(acquireMessageId(), HubCommandCode.SET_COLOR.byte, buffer).array()
        }
    }
}
