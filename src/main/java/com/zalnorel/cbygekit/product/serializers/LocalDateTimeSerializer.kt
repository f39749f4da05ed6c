/*
 * Lets kotlinx.serialization store a LocalDateTime as a single string field and read it back.
 */
package com.zalnorel.cbygekit.product.serializers

import java.time.LocalDateTime
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Stores a LocalDateTime as its ISO-8601 text, as InstantSerializer does for an Instant.
 */
object LocalDateTimeSerializer : KSerializer<LocalDateTime> {
    /**
     * Named after this class and declared a STRING primitive, so formats handle the value as plain
     * text.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(LocalDateTimeSerializer::class.qualifiedName!!, PrimitiveKind.STRING)

    /**
     * parse throws on text that isn't a valid local date-time.
     */
    override fun deserialize(decoder: Decoder): LocalDateTime = LocalDateTime.parse(decoder.decodeString())

    override fun serialize(encoder: Encoder, value: LocalDateTime) {
        encoder.encodeString(value.toString())
    }
}
