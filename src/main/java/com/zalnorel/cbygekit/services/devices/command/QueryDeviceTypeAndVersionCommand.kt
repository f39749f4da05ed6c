/*
 * Requests a device's type and version over Telink as a raw byte frame rather than a named command
 * constant. It waits up to 3000 ms for a DeviceTypeAndVersionNotification and never addresses
 * device elements.
 */
package com.zalnorel.cbygekit.services.devices.command

import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.model.notification.DeviceTypeAndVersionNotification
import com.zalnorel.cbygekit.services.devices.telink.TelinkCommandDelegate

class QueryDeviceTypeAndVersionCommand
    : StatusNotificationQueryCommand<DeviceTypeAndVersionNotification>(DeviceTypeAndVersionNotification::class) {
    override val supportsDeviceElements = false

    override suspend fun TelinkCommandDelegate.sendTelinkRequest(destination: MeshAddress) {
        // The frame is the three companion opcode bytes followed by 16 and 0, five bytes in all,
        // written without a separate parameter argument.
        writeCommand(
            OPCODE_BYTES + 16.toByte() + 0.toByte(),
            destination
        )
    }

    override fun duplicate() = QueryDeviceTypeAndVersionCommand()
    override val defaultResponseTimeoutMillis = 3000L

    companion object {
        /**
         * Kept private and never modified, so every request appends its two trailing bytes to the
         * same prefix.
         */
        private val OPCODE_BYTES = byteArrayOf(
            0xc7.toByte(),
            0x11.toByte(),
            0x02.toByte()
        )
    }
}
