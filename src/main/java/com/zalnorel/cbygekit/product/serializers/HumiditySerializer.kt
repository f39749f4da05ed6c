/*
 * Stores a Humidity as a bare JSON integer. Reading passes jsonPrimitive.int to the Humidity
 * constructor, and writing emits the value property back. Both directions accept only a JSON
 * encoder or decoder and otherwise throw IllegalStateException.
 */
package com.zalnorel.cbygekit.product.serializers

import com.zalnorel.cbygekit.foundation.model.Humidity
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive

object HumiditySerializer : KSerializer<Humidity> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        "com.zalnorel.cbygekit.product.serializers.HumiditySerializer",
        kind = PrimitiveKind.INT
    )

    override fun deserialize(decoder: Decoder): Humidity {
        check(decoder is JsonDecoder) {
            "Can be deserialized only by JSON"
        }

        // Reading fails with an exception when the element is not a primitive or its content is
        // not an integer, such as 45.5.
        val data = decoder.decodeJsonElement().jsonPrimitive.int

        return Humidity(data)
    }

    override fun serialize(encoder: Encoder, value: Humidity) {
        check(encoder is JsonEncoder) {
            "Can be serialized only by JSON"
        }

        // value.value is written unchanged, so a reading of 45 appears as 45 in the JSON.
        encoder.encodeJsonElement(JsonPrimitive(value.value))
    }
}
