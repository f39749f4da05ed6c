/*
 * Reads and writes the HvacSystem variants as one JSON object tagged with an integer "type" field.
 * Decoding picks the Conventional serializer for 1 and the HeatPump serializer for 2. It falls
 * back to the Unknown serializer for any other or missing tag, or when the chosen serializer
 * throws. Encoding writes the variant's own fields and then adds the type tag.
 */
package com.zalnorel.cbygekit.product.serializers

import com.zalnorel.cbygekit.foundation.Logging
import com.zalnorel.cbygekit.product.HvacSystem
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object HvacSystemSerializer : KSerializer<HvacSystem> {
    private val log = Logging.getLogger("HvacSystemSerializer")

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        "com.zalnorel.cbygekit.product.serializers.HvacSystemSerializer",
        kind = PrimitiveKind.STRING
    )

    override fun deserialize(decoder: Decoder): HvacSystem {
        check(decoder is JsonDecoder) {
            "Can be deserialized only by JSON"
        }

        var heaterHvacSystem: HvacSystem? = null

        val data = decoder.decodeJsonElement()

        // data.jsonObject throws if the element is not an object. An absent "type" gives null and
        // so takes the Unknown path, while a non-integer "type" throws from int instead.
        when (data.jsonObject["type"]?.jsonPrimitive?.int) {
            1 -> HvacSystem.Conventional.serializer()
            2 -> HvacSystem.HeatPump.serializer()
            else -> null
        }?.let {
            heaterHvacSystem = try {
                decoder.json.decodeFromJsonElement(it, data)
            } catch (e: Exception) {
                log.e(e, "Can't decode JSON element")

                null
            }
        }

        return heaterHvacSystem
            ?: decoder.json.decodeFromJsonElement(HvacSystem.Unknown.serializer(), data)
    }

    override fun serialize(encoder: Encoder, value: HvacSystem) {
        check(encoder is JsonEncoder) {
            "Can be serialized only by JSON"
        }

        // The variants are encoded with the default Json instance, not encoder.json, so the outer
        // Json configuration does not apply to these fields.
        val data = when (value) {
            is HvacSystem.Unknown -> Json.encodeToJsonElement(HvacSystem.Unknown.serializer(), value)
            is HvacSystem.Conventional -> Json.encodeToJsonElement(HvacSystem.Conventional.serializer(), value)
            is HvacSystem.HeatPump -> Json.encodeToJsonElement(HvacSystem.HeatPump.serializer(), value)
        }

        // The map sum overwrites any "type" key the variant already produced, so the emitted tag
        // always equals value.type.
        encoder.encodeJsonElement(
            JsonObject(
                content = data.jsonObject + ("type" to JsonPrimitive(value.type))
            )
        )
    }
}
