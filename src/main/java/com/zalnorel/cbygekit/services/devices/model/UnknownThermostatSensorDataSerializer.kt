/*
 * Keeps thermostat sensor data of an unrecognized kind as raw JSON, so it survives a decode and
 * re-encode round trip. Decoding reads the whole JSON element, takes its "Type" field as the type
 * and stores the element's text. Encoding parses that text back into an element and writes it
 * unchanged. Both directions work only with the JSON format.
 */
package com.zalnorel.cbygekit.services.devices.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object UnknownThermostatSensorDataSerializer : KSerializer<RawThermostatSensorData.Unknown> {

    override val descriptor = PrimitiveSerialDescriptor(
        "com.zalnorel.cbygekit.product.serializers.UnknownThermostatSensorSerializer",
        PrimitiveKind.STRING
    )

    override fun deserialize(decoder: Decoder): RawThermostatSensorData.Unknown {
        // A non-JSON decoder makes this throw IllegalStateException, since decodeJsonElement
        // exists only on JsonDecoder.
        decoder as? JsonDecoder ?: error("Can be deserialized only by JSON")
        val element = decoder.decodeJsonElement()
        // For {"Type":"X","v":1} this yields type "X" and keeps the whole object as json. A
        // missing "Type" key makes getValue throw, and an object or array value makes
        // jsonPrimitive throw.
        return RawThermostatSensorData.Unknown(
            type = element.jsonObject.getValue("Type").jsonPrimitive.content,
            json = element.toString()
        )
    }

    override fun serialize(encoder: Encoder, value: RawThermostatSensorData.Unknown) {
        encoder as? JsonEncoder ?: error("Can be serialized only by JSON")
        // value.json must be valid JSON text, because it is parsed again on every encode.
        encoder.encodeJsonElement(Json.parseToJsonElement(value.json))
    }

}
