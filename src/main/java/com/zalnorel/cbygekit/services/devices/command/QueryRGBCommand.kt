/*
 * Queries a device's RGB status over either transport. On Telink it writes QUERYRGBSTATUS straight
 * to the destination. Over Xlink it builds the same Telink command bytes for the destination
 * address, pads them to 32 bytes and sends them to the hub inside a DEVICE_PASS_THROUGH_8C frame.
 * The acknowledgement flag only picks the write type.
 */
package com.zalnorel.cbygekit.services.devices.command

import com.zalnorel.cbygekit.foundation.commands.Telink
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.model.notification.RGBStatusNotification
import com.zalnorel.cbygekit.services.devices.telink.TelinkCommandDelegate
import com.zalnorel.cbygekit.services.devices.xlink.XlinkCommandDelegate
import com.zalnorel.cbygekit.services.devices.xlink.legacy.Frame
import com.zalnorel.cbygekit.services.devices.xlink.legacy.HubCommandCode
import com.zalnorel.cbygekit.services.devices.xlink.legacy.packet.PrePacked
import com.zalnorel.cbygekit.services.devices.xlink.padBytes
import com.zalnorel.cbygekit.util.Priority

/**
 * Responds with [RGBStatusNotification].
 */
data class QueryRGBCommand @JvmOverloads constructor(
    val withWriteAcknowledgement: Boolean = true,
)
    : StatusNotificationQueryCommand<RGBStatusNotification>(RGBStatusNotification::class) {

    override val supportedConnectionTypes = DeviceCommand.SUPPORTED_CONNECTION_TYPES_WITH_WIFI
    override val defaultResponseTimeoutMillis: Long get() = 5_000L
    /**
     * Set true, so the command may address device elements.
     */
    override val supportsDeviceElements = true
    /**
     * Fixed at construction: true gives DEFAULT, false gives NO_ACKNOWLEDGEMENT; duplicate's copy
     * keeps the choice.
     */
    override val writeType = if (withWriteAcknowledgement) DeviceCommand.WriteType.DEFAULT else DeviceCommand.WriteType.NO_ACKNOWLEDGEMENT

    init {
        // Every instance runs at HIGH priority.
        priority = Priority.HIGH
    }

    override suspend fun TelinkCommandDelegate.sendTelinkRequest(
        destination: MeshAddress)
    {
        writeCommand(Telink.COMMANDS.QUERYRGBSTATUS, null, destination)
    }

    override suspend fun XlinkCommandDelegate.sendXlinkRequest(
        destination: MeshAddress,
        messageId: Int) {
        val commandBytes = Telink.generateCommandBytes(
            destination.address,
            Telink.COMMANDS.QUERYRGBSTATUS,
            0,
            null).asByteArray()

        // padded to 32 bytes
        val paddedBytes: ByteArray = padBytes(commandBytes, 32)

        // The hub receives the padded Telink bytes unchanged as a PrePacked body, tagged with
        // messageId.
        postCommand(Frame(
            messageId = messageId,
            flag = Frame.Direction.REQ,
            command = HubCommandCode.DEVICE_PASS_THROUGH_8C,
            commandBody = PrePacked(paddedBytes)
        ).pack())
    }

    override fun duplicate(): QueryRGBCommand {
        return this.copy()
    }
}
