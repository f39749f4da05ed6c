/*
 * Checks that a brightness is within 0 to 100 and sends it to a device, either over a Telink mesh
 * or through an Xlink hub. Both paths first raise the value to the Telink minimum brightness. The
 * Telink path writes a single dimming byte straight to the destination. The Xlink path builds a
 * hub frame in the companion extension, which takes a message id from the delegate, and then posts
 * that frame. The command is urgent, is written without acknowledgement, and duplicate() returns
 * an equal copy.
 */
package com.zalnorel.cbygekit.services.devices.command

import com.zalnorel.cbygekit.foundation.commands.Telink
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.model.ConnectionType
import com.zalnorel.cbygekit.services.devices.telink.TelinkCommandDelegate
import com.zalnorel.cbygekit.services.devices.telink.TelinkConfig
import com.zalnorel.cbygekit.services.devices.xlink.XlinkCommandDelegate
import com.zalnorel.cbygekit.services.devices.xlink.legacy.HubCode
import com.zalnorel.cbygekit.services.devices.xlink.legacy.HubCommandCode
import com.zalnorel.cbygekit.services.devices.xlink.legacy.WriteBuffer
import com.zalnorel.cbygekit.services.devices.xlink.legacy.byteEncode
import com.zalnorel.cbygekit.services.devices.xlink.legacy.XlinkUtils
import com.zalnorel.cbygekit.util.Priority

import java.util.EnumSet

/**
 * Set the device brightness.
 *
 * @param brightness New brightness value within arange 0-100
 */
data class SetBrightnessCommand(val brightness: Int) : UnitDeviceCommand() {

    init {
        // Fails with IllegalArgumentException on construction, so every later toByte() gets at
        // most 100, which fits a signed byte without wrapping.
        require(brightness in 0..100)
    }

    /**
     * Priority starts as URGENT and can only be reassigned from inside the class hierarchy.
     */
    override var priority: Priority = Priority.URGENT
        protected set

    override val supportedConnectionTypes: EnumSet<ConnectionType> = SUPPORTED_CONNECTION_TYPES_WITH_WIFI
    override val writeType: WriteType = WriteType.NO_ACKNOWLEDGEMENT

    internal override suspend fun TelinkCommandDelegate.executeTelinkCommand(destination: MeshAddress) {

        // A requested 0 is sent as MINIMUM_BRIGHTNESS_LEVEL, so this path never sends a level
        // below that minimum.
        val brightnessValue = brightness.coerceAtLeast(TelinkConfig.MINIMUM_BRIGHTNESS_LEVEL).toByte()
        writeCommand(
            Telink.COMMANDS.DIMMING,
            byteArrayOf(brightnessValue),
            destination
        )
    }

    internal override suspend fun XlinkCommandDelegate.executeXlinkCommand(destination: MeshAddress) {

        val brightnessValue = brightness.coerceAtLeast(TelinkConfig.MINIMUM_BRIGHTNESS_LEVEL).toByte()
        postCommand(generateSetBrightnessCommandBytes(brightnessValue, destination))
    }

    internal override fun duplicate(): SetBrightnessCommand {
        // The copy re-runs init, which always passes because the value was already checked.
        return copy()
    }

    companion object {

        internal fun XlinkCommandDelegate.generateSetBrightnessCommandBytes(
            brightness: Byte, destination: MeshAddress
        ): ByteArray {

            // Fields go into the payload in this fixed order: sequence number, source,
            // destination, command code, vendor id, and then the brightness byte last.
            val payloadBuffer = WriteBuffer(11)
            payloadBuffer.writeBytes(HubCode.SEQUENCE_NO)
            payloadBuffer.writeBytes(HubCode.SRC)
            // The mesh address is narrowed to a short before it is split into bytes.
            payloadBuffer.writeBytes(XlinkUtils.shortToByteArray(destination.address.toShort()))
            payloadBuffer.writeByte(HubCommandCode.SET_BRIGHTNESS.byte)
            payloadBuffer.writeBytes(HubCode.VENDOR_ID)
            payloadBuffer.writeByte(brightness)
            // byteEncode wraps the payload with a fresh message id and the same command code that
            // was written inside it. array() hands back the backing bytes for posting.
            return byteEncode(acquireMessageId(), HubCommandCode.SET_BRIGHTNESS.byte, payloadBuffer).array()
        }
    }
}
