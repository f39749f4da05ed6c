/*
 * Maps Instant to a bare Long of epoch milliseconds and back, with a LONG primitive descriptor so
 * formats write a plain number rather than a string or object.
 */
package com.zalnorel.cbygekit.product.serializers

import java.time.Instant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object InstantEpochSerializer : KSerializer<Instant> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(InstantEpochSerializer::class.qualifiedName!!, PrimitiveKind.LONG)

    override fun deserialize(decoder: Decoder): Instant {
        return Instant.ofEpochMilli(decoder.decodeLong())
    }

    override fun serialize(encoder: Encoder, value: Instant) {
        // toEpochMilli truncates sub-millisecond nanoseconds, so an instant 1000.7 ms after the
        // epoch is written as 1000 and decodes 0.7 ms earlier than it was.
        encoder.encodeLong(value.toEpochMilli())
    }
}
