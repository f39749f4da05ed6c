/*
 * Converts HvacSystem.Unknown to and from JSON by keeping the whole raw JSON element as text,
 * along with its integer "type" field. Decoding reads that element and stores its text, and
 * encoding parses the text back and writes it unchanged, so unrecognised fields survive a round
 * trip. Both directions reject any non-JSON encoder or decoder.
 */
package com.zalnorel.cbygekit.product

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.int

object UnknownHvacSystemSerializer: KSerializer<HvacSystem.Unknown> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("com.zalnorel.cbygekit.product.serializers.UnknownHvacSystemSerializer", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): HvacSystem.Unknown {
        val input = decoder as? JsonDecoder ?: throw IllegalStateException("Can be deserialized only by JSON")
        val jsonElement = input.decodeJsonElement()

        // Throws if the element is not an object or "type" is missing or not an integer; for
        // example, {"type":7,"a":1} gives Unknown(7, "{\"type\":7,\"a\":1}").
        val discriminator = jsonElement
                .jsonObject.getValue("type")
                .jsonPrimitive
                .int

        return HvacSystem.Unknown(discriminator, jsonElement.toString())
    }

    override fun serialize(encoder: Encoder, value: HvacSystem.Unknown) {
        val output = encoder as? JsonEncoder ?: throw IllegalStateException("Can be serialized only by JSON")
        // The stored text must be valid JSON, or parsing throws here.
        val jsonElement = Json.parseToJsonElement(value.json)
        output.encodeJsonElement(jsonElement)
    }
}
