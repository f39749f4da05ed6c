/*
 * Sends a colour-temperature percentage to a device, either over a Telink mesh or through an Xlink
 * hub. The Telink path writes the percentage as a single CCT byte. The Xlink path uses the
 * companion extension to build a SET_COLOR hub frame, with a message id taken from the delegate,
 * and then posts it. The command is urgent, is written without acknowledgement, and duplicate()
 * returns an equal copy.
 */
package com.zalnorel.cbygekit.services.devices.command

import com.zalnorel.cbygekit.foundation.commands.Telink
import com.zalnorel.cbygekit.product.CCTColor
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.model.ConnectionType
import com.zalnorel.cbygekit.services.devices.telink.TelinkCommandDelegate
import com.zalnorel.cbygekit.services.devices.xlink.XlinkCommandDelegate
import com.zalnorel.cbygekit.services.devices.xlink.legacy.HubCode
import com.zalnorel.cbygekit.services.devices.xlink.legacy.HubCommandCode
import com.zalnorel.cbygekit.services.devices.xlink.legacy.WriteBuffer
import com.zalnorel.cbygekit.services.devices.xlink.legacy.byteEncode
import com.zalnorel.cbygekit.services.devices.xlink.legacy.XlinkUtils
import com.zalnorel.cbygekit.util.Priority

import java.util.EnumSet

/**
 * Set the device color tune state.
 *
 * @param cctColor New CCT color value.
 */
data class SetCCTColorCommand(val cctColor: CCTColor) : UnitDeviceCommand() {

    /**
     * Priority starts as URGENT and can only be reassigned from inside the class hierarchy.
     */
    override var priority: Priority = Priority.URGENT
        protected set

    override val supportedConnectionTypes: EnumSet<ConnectionType> = SUPPORTED_CONNECTION_TYPES_WITH_WIFI
    override val writeType: DeviceCommand.WriteType = DeviceCommand.WriteType.NO_ACKNOWLEDGEMENT

    internal override suspend fun TelinkCommandDelegate.executeTelinkCommand(destination: MeshAddress) {
        // The percentage is narrowed to a byte as given; this class adds no range check or
        // clamping of its own.
        writeCommand(
            Telink.COMMANDS.CCT,
            byteArrayOf(cctColor.percentage.toByte()),
            destination
        )

    }

    internal override suspend fun XlinkCommandDelegate.executeXlinkCommand(destination: MeshAddress) {
        // The frame is built by the companion extension, which takes a new message id from this
        // delegate on each call.
        postCommand(generateSetCctColorCommandBytes(cctColor, destination))
    }

    internal override fun duplicate(): SetCCTColorCommand {
        // A data-class copy with no arguments keeps the same cctColor instance.
        return copy()
    }

    companion object {

        internal fun XlinkCommandDelegate.generateSetCctColorCommandBytes(
            color: CCTColor, destination: MeshAddress
        ): ByteArray {

            // The payload is one byte longer than the brightness frame, which leaves room for the
            // extra fixed fields written before the percentage.
            val payloadBuffer = WriteBuffer(12)
            payloadBuffer.writeBytes(HubCode.SEQUENCE_NO)
            payloadBuffer.writeBytes(HubCode.SRC)
            payloadBuffer.writeBytes(XlinkUtils.shortToByteArray(destination.address.toShort()))
            payloadBuffer.writeByte(HubCommandCode.SET_COLOR.byte)
            // A zero short followed by the constant 5 sits between the command code and the value,
            // in this exact order.
            payloadBuffer.writeBytes(XlinkUtils.shortToByteArray(0x00))
            payloadBuffer.writeByte(5)
            payloadBuffer.writeByte(color.percentage.toByte())
            // The command code appears in the payload and is also passed to byteEncode alongside a
            // newly acquired message id.
            return byteEncode(acquireMessageId(), HubCommandCode.SET_COLOR.byte, payloadBuffer).array()
        }
    }
}
