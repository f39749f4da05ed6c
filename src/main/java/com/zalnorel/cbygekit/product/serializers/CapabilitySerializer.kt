/*
 * Turns a Capability constant into a JSON object and back, and works only through kotlinx JSON
 * encoders and decoders. The object written carries name, isReadOnly and ordinal. Reading looks
 * only at "name" and resolves it with valueOf, so changing the other two fields has no effect on
 * the decoded constant.
 */
package com.zalnorel.cbygekit.product.serializers

import com.zalnorel.cbygekit.product.Capability
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive

/**
 * Custom serialization for Capability enum.
 */
object CapabilitySerializer : KSerializer<Capability> {
    override val descriptor = PrimitiveSerialDescriptor(
        serialName = "com.zalnorel.cbygekit.product.serializers.CapabilitySerializer",
        kind = PrimitiveKind.STRING
    )

    override fun deserialize(decoder: Decoder): Capability {
        // Non-JSON formats fail here with a SerializationException.
        val input = decoder as? JsonDecoder ?: throw SerializationException("This class can be loaded only by Json")

        val jsonObject = input.decodeJsonElement() as? JsonObject
            ?: throw SerializationException("Expected JsonObject")

        // A missing "name" key throws NoSuchElementException, and a name that matches no constant
        // throws IllegalArgumentException.
        return Capability.valueOf(jsonObject.getValue("name").jsonPrimitive.content)
    }

    override fun serialize(encoder: Encoder, value: Capability) {
        val output = encoder as? JsonEncoder ?: throw SerializationException("This class can be saved only by Json")

        // isReadOnly is written as a JSON boolean and ordinal as a number, giving for example
        // {"name":"X","isReadOnly":true,"ordinal":0}.
        val data = JsonObject(
            mapOf(
                "name" to JsonPrimitive(value.name),
                "isReadOnly" to JsonPrimitive(value.isReadOnly),
                "ordinal" to JsonPrimitive(value.ordinal)
            )
        )

        output.encodeJsonElement(data)
    }
}
