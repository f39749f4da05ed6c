/*
 * Builds the seven time bytes on each send and routes them by connection. Mesh connections write
 * them with the SETTIME operator. Wi-Fi wraps them in a hub message that carries a fresh message
 * id.
 */
package com.zalnorel.cbygekit.services.devices.command

import com.zalnorel.cbygekit.foundation.commands.Telink
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.model.ConnectionType
import com.zalnorel.cbygekit.services.devices.telink.TelinkCommandDelegate
import com.zalnorel.cbygekit.services.devices.xlink.XlinkCommandDelegate
import com.zalnorel.cbygekit.services.devices.xlink.legacy.HubCommandCode
import com.zalnorel.cbygekit.services.devices.xlink.legacy.WriteBuffer
import com.zalnorel.cbygekit.services.devices.xlink.legacy.byteEncode
import java.time.LocalDateTime
import java.util.EnumSet

/**
 * Sets the clock of a device over the mesh, or of the hub itself over Wi-Fi. The time travels as
 * DeviceTimeNotification reads it back: the year (2 bytes, low first), month, day, hour, minute
 * and second.
 */
data class SetTimeCommand(val dateTime: LocalDateTime) : UnitDeviceCommand() {

    override val supportedConnectionTypes: Set<ConnectionType> = EnumSet.of(
        ConnectionType.ROUTING, ConnectionType.BLE, ConnectionType.BLE_PROXY, ConnectionType.WIFI
    )

    override val supportsDeviceElements = false

    override suspend fun TelinkCommandDelegate.executeTelinkCommand(destination: MeshAddress) {
        writeCommand(Telink.COMMANDS.SETTIME, timeBytes(), destination)
    }

    override suspend fun XlinkCommandDelegate.executeXlinkCommand(destination: MeshAddress) {
        // The buffer is sized for exactly the seven time bytes.
        val payload = WriteBuffer(7).apply { writeBytes(timeBytes()) }
        postCommand(byteEncode(acquireMessageId(), HubCommandCode.SET_HUB_TIME.byte, payload).array())
    }

    /**
     * The year is split with its low byte first: a year of 300 gives 0x2C, then 0x01. Every other
     * field fits in one byte.
     */
    internal fun timeBytes(): ByteArray = byteArrayOf(
        dateTime.year.toByte(),
        (dateTime.year shr 8).toByte(),
        dateTime.monthValue.toByte(),
        dateTime.dayOfMonth.toByte(),
        dateTime.hour.toByte(),
        dateTime.minute.toByte(),
        dateTime.second.toByte(),
    )

    /**
     * copy keeps the same dateTime, so a duplicate sends the time taken at construction, not the
     * current time.
     */
    override fun duplicate(): SetTimeCommand = copy()
}
