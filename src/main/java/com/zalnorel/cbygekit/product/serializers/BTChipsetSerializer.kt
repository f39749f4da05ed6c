/*
 * Turns a BTChipset constant into a JSON object and back, and works only with kotlinx JSON
 * encoders and decoders. Writing emits the constant's name, value and ordinal. Reading uses only
 * the "name" field and resolves it with valueOf, so the value and ordinal fields are ignored on
 * input.
 */
package com.zalnorel.cbygekit.product.serializers

import com.zalnorel.cbygekit.product.BTChipset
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
 * Custom serialization for BTChipset enum.
 */
object BTChipsetSerializer : KSerializer<BTChipset> {
    override val descriptor = PrimitiveSerialDescriptor(
        serialName = "com.zalnorel.cbygekit.product.serializers.BTChipsetSerializer",
        kind = PrimitiveKind.STRING
    )

    override fun deserialize(decoder: Decoder): BTChipset {
        // Any non-JSON format is rejected with a SerializationException before anything is read.
        val input = decoder as? JsonDecoder ?: throw SerializationException("This class can be loaded only by Json")

        val jsonObject = input.decodeJsonElement() as? JsonObject
            ?: throw SerializationException("Expected JsonObject")

        // getValue throws NoSuchElementException when "name" is absent, and valueOf throws
        // IllegalArgumentException when the text matches no constant.
        return BTChipset.valueOf(jsonObject.getValue("name").jsonPrimitive.content)
    }

    override fun serialize(encoder: Encoder, value: BTChipset) {
        val output = encoder as? JsonEncoder ?: throw SerializationException("This class can be saved only by Json")

        // The cast of value to String throws ClassCastException if a constant holds a non-String
        // value.
        val data = JsonObject(
            mapOf(
                "name" to JsonPrimitive(value.name),
                "value" to JsonPrimitive(value.value as String),
                "ordinal" to JsonPrimitive(value.ordinal)
            )
        )

        output.encodeJsonElement(data)
    }
}
