/*
 * Wraps a SolConfig of three display flags and decodes it from a raw notification. The parser
 * reads the first three bytes in order as booleans: clock, timer, then mic privacy light. A
 * payload shorter than three bytes gives a default SolConfig instead.
 */
package com.zalnorel.cbygekit.services.devices.model.notification

import com.zalnorel.cbygekit.product.SolConfig
import com.zalnorel.cbygekit.services.devices.xlink.legacy.toBoolean
import com.zalnorel.cbygekit.util.DataBytes
import java.nio.ByteBuffer
import java.nio.ByteOrder

data class SolConfigNotification(
    val config: SolConfig
): AbstractStatusNotification() {
    override val type: StatusNotification.Type
        get() = StatusNotification.Type.SOL_CONFIG

    /**
     * Lists the three flags directly instead of printing the nested SolConfig's own text.
     */
    override fun toString(): String {
        return "SolConfigNotification(showClock = ${config.showClock}, showTimer = ${config.showTimer}" +
            ", showMicPrivacyModeLight = ${config.showMicPrivacyModeLight})"
    }

    internal object XlinkParser : StatusNotificationParser {
        override suspend fun parseStatusNotification(
            data: DataBytes,
            parserContext: StatusNotificationParserContext
        ): StatusNotification {
            val buffer = ByteBuffer.wrap(data.bytes)
            // Reading past the end would make get() throw BufferUnderflowException, so short input
            // falls back to defaults. For example, a 2-byte payload returns SolConfig().
            if (buffer.remaining() < 3) {
                return SolConfigNotification(
                    SolConfig()
                )
            }

            // Byte order has no effect on the single-byte get() calls that follow. Reads start at
            // offset 0, the position wrap sets.
            buffer.order(ByteOrder.LITTLE_ENDIAN)
            return SolConfigNotification(
                SolConfig(
                    showClock = buffer.get().toBoolean(),
                    showTimer = buffer.get().toBoolean(),
                    showMicPrivacyModeLight = buffer.get().toBoolean()
                )
            )
        }
    }
}
