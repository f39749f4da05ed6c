/*
 * Converts three LED display flags to and from a 32-byte little-endian record. pack writes each
 * flag as one byte, 1 or 0, at offsets 0 to 2, and the rest of the record stays zero. Parser reads
 * the same three bytes back in that order.
 */
package com.zalnorel.cbygekit.services.devices.xlink.legacy

import com.zalnorel.cbygekit.services.devices.xlink.legacy.packet.Packable
import java.nio.ByteBuffer
import java.nio.ByteOrder

data class SolLedConfig(
    val showsClock: Boolean = false,
    val showsTimer: Boolean = false,
    val showsMicPrivacyModeLight: Boolean = false
) : Packable {
    override fun pack(): ByteArray {
        return ByteBuffer.allocate(32)
            .order(ByteOrder.LITTLE_ENDIAN)
            .put(showsClock.toByte())
            .put(showsTimer.toByte())
            .put(showsMicPrivacyModeLight.toByte())
            .array()
    }

    class Parser : BufferParser<SolLedConfig> {
        override fun from(buffer: ByteBuffer): SolLedConfig {
            // A buffer shorter than three bytes gives all flags false instead of failing on the
            // reads; otherwise, any nonzero byte counts as true.
            if (buffer.remaining() < 3) return SolLedConfig()
            return buffer
                .order(ByteOrder.LITTLE_ENDIAN)
                .run {
                    SolLedConfig(
                        showsClock = get().toBoolean(),
                        showsTimer = get().toBoolean(),
                        showsMicPrivacyModeLight = get().toBoolean()
                    )
                }
        }
    }
}
