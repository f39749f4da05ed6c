/*
 * Maps the WifiChipset enum to a three-key JSON object and back, using the JSON format only. Only
 * "name" is used on read.
 */
package com.zalnorel.cbygekit.product.serializers

import com.zalnorel.cbygekit.product.WifiChipset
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

object WifiChipsetSerializer : KSerializer<WifiChipset> {

    override val descriptor = PrimitiveSerialDescriptor(
        serialName = "com.zalnorel.cbygekit.product.serializers.WifiChipsetSerializer",
        kind = PrimitiveKind.STRING,
    )

    override fun deserialize(decoder: Decoder): WifiChipset {
        if (decoder !is JsonDecoder) {
            throw SerializationException("This class can be loaded only by Json")
        }

        val element = decoder.decodeJsonElement()
        val json = element as? JsonObject ?: throw SerializationException("Expected JsonObject")

        // getValue throws if "name" is absent. The "value" and "ordinal" keys written by serialize
        // are ignored here.
        val wifiChipsetNameString: String = json.getValue("name").jsonPrimitive.content

        // The name must match an enum constant exactly, or valueOf throws
        // IllegalArgumentException. An object written by serialize reads back to the same
        // constant.
        return WifiChipset.valueOf(wifiChipsetNameString)
    }


    override fun serialize(encoder: Encoder, value: WifiChipset) {
        if (encoder !is JsonEncoder) {
            throw SerializationException("This class can be saved only by Json")
        }

        // Writes the constant's name, its value property and its declaration index. Reordering the
        // enum changes the stored ordinal but not which constant is read back.
        val jsonObj = JsonObject(mapOf(
            "name" to JsonPrimitive(value.name),
            "value" to JsonPrimitive(value.value as String),
            "ordinal" to JsonPrimitive(value.ordinal)
        ))

        encoder.encodeJsonElement(jsonObj)
    }
}
