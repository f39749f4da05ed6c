/*
 * Adds a page header to a packable body. pack writes three little-endian shorts (total, index,
 * count), 6 bytes in all, followed by the body's own bytes. Parser reads that header back and
 * keeps all remaining bytes as a PrePacked body.
 */
package com.zalnorel.cbygekit.services.devices.xlink.legacy

import com.zalnorel.cbygekit.services.devices.xlink.legacy.packet.Packable
import com.zalnorel.cbygekit.services.devices.xlink.legacy.packet.PrePacked
import java.nio.ByteBuffer
import java.nio.ByteOrder

data class PaginatedReply(
    val total: Short,
    val index: Short,
    val count: Short,
    val body: Packable
) : Packable {
    override fun pack(): ByteArray {
        return body.pack().let { packed ->
            ByteBuffer.allocate(6 + packed.size)
                .order(ByteOrder.LITTLE_ENDIAN)
                .putShort(total)
                .putShort(index)
                .putShort(count)
                .put(packed)
                .array()
        }
    }

    object Parser : BufferParser<PaginatedReply> {
        /**
         * Switches the caller's buffer to little-endian and reads it to the end.
         */
        override fun from(buffer: ByteBuffer) =
            buffer.order(ByteOrder.LITTLE_ENDIAN)
                .run {
                    PaginatedReply(
                        short, short, short, PrePacked(ByteArray(remaining()).apply { get(this) })
                    )
                }
    }
}
