/*
 * Models hub location-upgrade notifications as a sealed family and decodes them from Xlink frames.
 * The parser chooses the subtype from the frame direction in the context. An announce frame
 * becomes a progress notification, and a response frame becomes a response notification wrapping a
 * fixed-layout status record. Any other direction yields null.
 */
package com.zalnorel.cbygekit.services.devices.model.notification

import com.zalnorel.cbygekit.services.devices.xlink.XlinkStatusNotificationParserContext
import com.zalnorel.cbygekit.services.devices.xlink.legacy.Frame
import com.zalnorel.cbygekit.services.devices.xlink.legacy.XlinkUtils
import com.zalnorel.cbygekit.util.DataBytes
import io.xlink.wifi.sdk.buffer.ReadBuffer

sealed class HubLocationUpgradeNotification : AbstractStatusNotification() {

    override val type = StatusNotification.Type.HUB_LOCATION_UPGRADE

    internal object XlinkParser : StatusNotificationParser {

        override suspend fun parseStatusNotification(
            data: DataBytes,
            parserContext: StatusNotificationParserContext
        ): StatusNotification? {
            // require throws IllegalArgumentException for any other context type; after it passes,
            // the smart cast gives access to flag.
            require(parserContext is XlinkStatusNotificationParserContext)
            return when (parserContext.flag) {
                // Progress comes from byte 0 alone, and any later bytes are ignored.
                Frame.Direction.ANNOUNCE -> HubLocationUpgradeProgressNotification(data.getByte(0).toInt())
                Frame.Direction.RSP -> {
                    // Response layout in read order is a 1-byte ok flag, a 4-byte payload size, a
                    // 2-byte total count, a 2-byte received index, 2 skipped bytes and a 1-byte
                    // completion flag, 12 bytes in all.
                    val buf = ReadBuffer(data.bytes, 0)
                    // ok is true only for exactly 1, so a byte of 2 reads as false, whereas the
                    // completion flag below is true for any nonzero byte.
                    val ok = buf.readByte() == 1.toByte()
                    val payloadSize = XlinkUtils.bytesToInt(buf.readBytes(4))
                    val totalPacketsExpected = XlinkUtils.byteToShort(buf.readBytes(2))
                    val receivedPacketIndex = XlinkUtils.byteToShort(buf.readBytes(2))
                    // This 2-byte field is read but not used
                    XlinkUtils.byteToShort(buf.readBytes(2))
                    val response = HubLocationUpgradeResponse(
                        ok = ok,
                        payloadSize = payloadSize,
                        receivedPacketIndex = receivedPacketIndex,
                        totalPacketsExpected = totalPacketsExpected,
                        allPacketsReceived = buf.readByte() != 0.toByte()
                    )
                    HubLocationUpgradeResponseNotification(response)
                }
                else -> null
            }
        }
    }
}
