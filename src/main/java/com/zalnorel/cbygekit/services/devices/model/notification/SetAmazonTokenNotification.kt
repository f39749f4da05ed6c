/*
 * Parses an Xlink reply to setting an Amazon token. The parser requires an
 * XlinkStatusNotificationParserContext and handles only frames flagged as responses; any other
 * direction yields null. The payload is read little-endian from its start: one byte saying whether
 * the data was received, a four-byte token length, then a two-byte packet count and a two-byte
 * index of the received packet.
 */
package com.zalnorel.cbygekit.services.devices.model.notification

import com.zalnorel.cbygekit.services.devices.xlink.XlinkStatusNotificationParserContext
import com.zalnorel.cbygekit.services.devices.xlink.legacy.Frame
import com.zalnorel.cbygekit.services.devices.xlink.legacy.toBoolean
import com.zalnorel.cbygekit.util.DataBytes

import java.nio.ByteBuffer
import java.nio.ByteOrder

internal data class SetAmazonTokenNotification(val response: SetAmazonTokenResponse) : AbstractStatusNotification() {
    override val type: StatusNotification.Type
        get() = StatusNotification.Type.SET_AMAZON_TOKEN

    internal object XlinkParser : StatusNotificationParser {
        override suspend fun parseStatusNotification(data: DataBytes, parserContext: StatusNotificationParserContext): StatusNotification? {
            // require throws IllegalArgumentException when called with any other context type, and
            // smart-casts the context so flag can be read.
            require(parserContext is XlinkStatusNotificationParserContext)

            return when (parserContext.flag) {
                Frame.Direction.RSP -> {
                    // The buffer's reads advance its position, so the four fields must be read in
                    // this order.
                    val byteBuffer = ByteBuffer.wrap(data.bytes).order(ByteOrder.LITTLE_ENDIAN)
                    val didReceiveOK = byteBuffer.get().toBoolean()
                    val tokenLength = byteBuffer.int
                    val packetCount = byteBuffer.short
                    val receivedPacketIndex = byteBuffer.short
                    SetAmazonTokenNotification(SetAmazonTokenResponse(didReceiveOK, tokenLength, packetCount, receivedPacketIndex))
                }
                else -> null
            }
        }
    }
}
