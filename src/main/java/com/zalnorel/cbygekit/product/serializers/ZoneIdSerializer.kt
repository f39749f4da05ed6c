/*
 * Stores a ZoneId as its id string. On read, it also accepts three-letter abbreviations, maps them
 * to full ids before parsing, and falls back to the system default zone.
 */
package com.zalnorel.cbygekit.product.serializers

import com.zalnorel.cbygekit.foundation.Logging
import java.time.DateTimeException
import java.time.ZoneId
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ZoneIdSerializer : KSerializer<ZoneId> {
    /**
     * The logger is looked up again on each access.
     */
    private val log
        get() = Logging.getLogger("LocalDateTimeSerializer")

    override val descriptor = PrimitiveSerialDescriptor(
        serialName = "com.zalnorel.cbygekit.product.serializers.ZoneIdSerializer",
        kind = PrimitiveKind.STRING,
    )

    override fun serialize(encoder: Encoder, value: ZoneId) {
        encoder.encodeString(value.id)
    }

    override fun deserialize(decoder: Decoder): ZoneId {
        // ZoneId.SHORT_IDS is checked first, so "PST" becomes "America/Los_Angeles" and "EST"
        // becomes "-05:00", while "PDT" goes on to the table below.
        var zoneIdString = decoder.decodeString()
        // Short ids missing from ZoneId.SHORT_IDS are mapped to explicit zones.
        zoneIdString = ZoneId.SHORT_IDS[zoneIdString] ?: when (zoneIdString) {
            "PDT" -> "America/Los_Angeles"
            "MDT" -> "America/Denver"
            "CDT" -> "America/Chicago"
            "EDT" -> "America/New_York"
            "EEST" -> "EET"
            else -> zoneIdString
        }
        return try {
            ZoneId.of(zoneIdString)
        } catch (exception: DateTimeException) {
            log.e(exception, "Could not parse zone id, returning system default")
            return ZoneId.systemDefault()
        }
    }
}
