/*
 * Configures which indicators a device's LEDs show: the clock, the timer and the microphone
 * privacy light. It is sent only over Xlink, through routing or Wi-Fi connections, and is not
 * addressed to device elements. Each send wraps a packed request body in a request-direction frame
 * and posts the packed frame.
 */
package com.zalnorel.cbygekit.services.devices.command

import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.model.ConnectionType
import com.zalnorel.cbygekit.services.devices.xlink.XlinkCommandDelegate
import com.zalnorel.cbygekit.services.devices.xlink.legacy.Frame
import com.zalnorel.cbygekit.services.devices.xlink.legacy.HubCommandCode
import com.zalnorel.cbygekit.services.devices.xlink.legacy.toByte
import com.zalnorel.cbygekit.services.devices.xlink.legacy.packet.Packable

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.EnumSet

data class SetSolConfigCommand(
    val showClock: Boolean = true,
    val showTimer: Boolean = true,
    val showMicPrivacyModeLight: Boolean = true
) : UnitDeviceCommand() {

    override val supportsDeviceElements =  false

    override val supportedConnectionTypes: Set<ConnectionType> =
        EnumSet.of(ConnectionType.ROUTING, ConnectionType.WIFI)

    override suspend fun XlinkCommandDelegate.executeXlinkCommand(destination: MeshAddress) {
        // The frame carries a newly acquired message id, and its body is serialized through the
        // Packable request below when pack is called.
        val message = Frame(
            messageId = acquireMessageId(),
            flag = Frame.Direction.REQ,
            command = HubCommandCode.SET_SOL_LED_CONFIG,
            commandBody = SetSolConfigRequest(showClock, showTimer, showMicPrivacyModeLight)
        )

        postCommand(message.pack())
    }

    override fun duplicate() = copy()

    private data class SetSolConfigRequest(
        val showClock: Boolean,
        val showTimer: Boolean,
        val showMicPrivacyModeLight: Boolean
    ) : Packable {

        override fun pack(): ByteArray {
            // Only the first three bytes are set, in the order clock, timer, mic light. The other
            // 29 of the 32 bytes stay zero, because allocate zero-fills and array returns the
            // whole backing array. Byte order has no effect on these single-byte puts.
            val bytes = ByteBuffer.allocate(32)
                .order(ByteOrder.LITTLE_ENDIAN)
                .put(showClock.toByte())
                .put(showTimer.toByte())
                .put(showMicPrivacyModeLight.toByte())
                .array()

            return bytes
        }
    }
}
