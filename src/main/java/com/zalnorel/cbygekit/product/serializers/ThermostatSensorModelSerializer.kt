/*
 * Converts ThermostatSensorModel to and from JSON objects tagged by a "type" key, and works only
 * with the JSON format. On read, the "type" value picks a subtype serializer, and that key is
 * removed before the subtype serializer runs. Any other type value, a missing key, or a failed
 * subtype decode falls back to decoding the whole element as Unknown. On write, the two external
 * subtypes get their matching "type" value added, while Unknown is written as it stands.
 */
package com.zalnorel.cbygekit.product.serializers

import com.zalnorel.cbygekit.foundation.Logger
import com.zalnorel.cbygekit.foundation.Logging
import com.zalnorel.cbygekit.services.devices.model.ThermostatSensorModel
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

@Suppress("unused")
object ThermostatSensorModelSerializer : KSerializer<ThermostatSensorModel> {

    override val descriptor = PrimitiveSerialDescriptor(
        serialName = "com.zalnorel.cbygekit.product.serializers.ThermostatSensorModelSerializer",
        kind = PrimitiveKind.STRING,
    )

    private val log: Logger = Logging.getLogger("ThermostatSensorModelSerializer")

    override fun deserialize(decoder: Decoder): ThermostatSensorModel {
        if (decoder !is JsonDecoder) {
            throw IllegalStateException("Can be deserialized only by JSON")
        }

        val element = decoder.decodeJsonElement()
        // Throws if the element is not a JSON object, so a bare string or array never reaches the
        // Unknown fallback.
        val json = element.jsonObject
        // Null when the key is absent. A JSON null gives the text "null", which matches no branch
        // and ends in Unknown.
        val type: String? = json["type"]?.jsonPrimitive?.content
        val model: ThermostatSensorModel? =
            when (type) {
                "cync" -> try {
                    decoder.json.decodeFromJsonElement<ThermostatSensorModel>(
                        deserializer = ThermostatSensorModel.ExternalCyncGenI.serializer(),
                        element = JsonObject(json - TYPE),
                    )
                } catch (ex: Exception) {
                    log.e(ex, "Can't decode JSON element")
                    null
                }

                "savant" -> try {
                    decoder.json.decodeFromJsonElement<ThermostatSensorModel>(
                        deserializer = ThermostatSensorModel.ExternalSavantGenI.serializer(),
                        element = JsonObject(json - TYPE),
                    )
                } catch (ex: Exception) {
                    log.e(ex, "Can't decode JSON element")
                    null
                }

                else -> null
            }
        // The fallback gets the original element with its type key still in it, for example
        // {"type":"other",...}.
        return model
            ?: decoder.json.decodeFromJsonElement(
                deserializer = ThermostatSensorModel.Unknown.serializer(),
                element = element,
            )
    }

    override fun serialize(encoder: Encoder, value: ThermostatSensorModel) {
        if (encoder !is JsonEncoder) {
            throw IllegalStateException("Can be serialized only by JSON")
        }
        val json =
            when (value) {
                is ThermostatSensorModel.ExternalCyncGenI -> JsonObject(
                    content = Json.encodeToJsonElement(
                        serializer = ThermostatSensorModel.ExternalCyncGenI.serializer(),
                        value = value,
                    ).jsonObject +
                        (TYPE to JsonPrimitive("cync")),
                )

                is ThermostatSensorModel.ExternalSavantGenI -> JsonObject(
                    content = Json.encodeToJsonElement(
                        serializer = ThermostatSensorModel.ExternalSavantGenI.serializer(),
                        value = value,
                    ).jsonObject +
                        (TYPE to JsonPrimitive("savant")),
                )

                is ThermostatSensorModel.Unknown -> Json.encodeToJsonElement(
                    serializer = ThermostatSensorModel.Unknown.serializer(),
                    value = value,
                )
            }
        encoder.encodeJsonElement(json)
    }

    /**
     * This key is shared by both directions: deserialize removes it before subtype decoding, and
     * serialize adds it after subtype encoding.
     */
    const val TYPE = "type"
}
