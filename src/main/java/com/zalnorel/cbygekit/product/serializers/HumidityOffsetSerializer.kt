/*
 * Stores a HumidityOffset as a single JSON string. encodeToString produces the text on the way
 * out, and HumidityOffset.parse rebuilds the value on the way in. The two must stay inverse for a
 * round trip to return an equal offset.
 */
package com.zalnorel.cbygekit.product.serializers

import com.zalnorel.cbygekit.foundation.model.HumidityOffset
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive

object HumidityOffsetSerializer : KSerializer<HumidityOffset> {

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        "com.zalnorel.cbygekit.product.serializers.HumidityOffsetSerializer",
        kind = PrimitiveKind.STRING
    )

    override fun deserialize(decoder: Decoder): HumidityOffset {
        // check throws IllegalStateException for any non-JSON decoder, and the smart cast that
        // follows lets decodeJsonElement be called directly.
        check(decoder is JsonDecoder) {
            "Can be deserialized only by JSON"
        }

        // jsonPrimitive throws IllegalArgumentException if the element is an object or array, and
        // content yields the primitive's text without quotes.
        val data = decoder.decodeJsonElement().jsonPrimitive.content

        return HumidityOffset.parse(data)
    }

    override fun serialize(encoder: Encoder, value: HumidityOffset) {
        check(encoder is JsonEncoder) {
            "Can be serialized only by JSON"
        }

        encoder.encodeJsonElement(JsonPrimitive(value.encodeToString()))
    }
}
