/*
 * Keeps thermostat sensor models of an unrecognized kind as raw JSON, so they can be written back
 * as they were received. Decoding takes the lowercase "type" field, unlike the "Type" key used by
 * the data serializer, and stores the element's text. Encoding re-parses that text. Only JSON
 * encoders and decoders are accepted; any other format fails with IllegalStateException.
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

object UnknownThermostatSensorModelSerializer : KSerializer<ThermostatSensorModel.Unknown> {

    override val descriptor = PrimitiveSerialDescriptor(
        "com.zalnorel.cbygekit.product.serializers.UnknownThermostatSensorModelSerializer",
        PrimitiveKind.STRING
    )

    override fun deserialize(decoder: Decoder): ThermostatSensorModel.Unknown {
        decoder as? JsonDecoder ?: error("Can be deserialized only by JSON")
        val element = decoder.decodeJsonElement()
        // For {"type":"T9","x":2} this yields type "T9" and json {"type":"T9","x":2}. A missing
        // "type" key makes getValue throw NoSuchElementException.
        return ThermostatSensorModel.Unknown(
            type = element.jsonObject.getValue("type").jsonPrimitive.content,
            json = element.toString()
        )
    }

    override fun serialize(encoder: Encoder, value: ThermostatSensorModel.Unknown) {
        encoder as? JsonEncoder ?: error("Can be serialized only by JSON")
        // The stored text is parsed again on every encode, so malformed json throws a
        // SerializationException here rather than when it is decoded.
        encoder.encodeJsonElement(Json.parseToJsonElement(value.json))
    }

}
