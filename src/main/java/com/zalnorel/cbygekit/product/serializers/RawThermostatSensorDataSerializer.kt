/*
 * Converts thermostat sensor JSON objects to and from the RawThermostatSensorData variants, and
 * works only with JSON encoders and decoders. Decoding reads the whole element first, picks a
 * variant serializer from the "Type" string, and falls back to the Unknown serializer when Type is
 * missing, unrecognised or fails to decode. Encoding writes each variant's own fields plus a Type
 * tag. Empty is written as a fixed object with null Temperature and Humidity, and Unknown gets no
 * added Type key.
 */
package com.zalnorel.cbygekit.product.serializers

import com.zalnorel.cbygekit.foundation.Logger
import com.zalnorel.cbygekit.foundation.Logging
import com.zalnorel.cbygekit.services.devices.model.RawThermostatSensorData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

internal object RawThermostatSensorDataSerializer : KSerializer<RawThermostatSensorData> {
  /**
   * The descriptor is a STRING primitive even though objects are read and written, because both
   * methods below work on JsonElement directly rather than through the descriptor.
   */
  override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
    serialName = "com.zalnorel.cbygekit.product.serializers.ThermostatSensorSerializer",
    kind = PrimitiveKind.STRING
  )

  override fun deserialize(decoder: Decoder): RawThermostatSensorData {
    // A non-JSON decoder fails here with IllegalStateException, since the JSON tree is needed to
    // inspect Type before a variant can be chosen.
    val jDecoder = checkNotNull(decoder as? JsonDecoder) { "Can be deserialized only by JSON" }
    val jsonElement = jDecoder.decodeJsonElement()
    // Throws IllegalArgumentException when the element is not an object, for example an array or
    // JSON null.
    val jsonObject = jsonElement.jsonObject

    // A Type of JSON null gives the content "null", which matches no case below, so the data
    // decodes as Unknown.
    val jType = jsonObject["Type"]?.jsonPrimitive?.content
    val decodingStrategy = when (jType) {
      "internal" -> RawThermostatSensorData.Internal.serializer()
      "Cync sensor" -> RawThermostatSensorData.ExternalCyncGenI.serializer()
      "savant sensor" -> RawThermostatSensorData.ExternalSavantGenI.serializer()
      "None" -> RawThermostatSensorData.Empty.serializer()

      else -> null
    }
    // The caller's Json instance is reused so its configuration applies. A failure is logged and
    // turned into null, which makes the Elvis fall back to Unknown. The Unknown decode itself is
    // not guarded, so its exceptions propagate to the caller.
    val result = decodingStrategy?.let {
      try {
        // The whole object, Type key included, is handed to the variant serializer.
        jDecoder.json.decodeFromJsonElement(decodingStrategy, jsonElement)
      } catch (e: Exception) {
        log.e(e, "Can't decode JSON element")
        null
      }
    } ?: jDecoder.json.decodeFromJsonElement(RawThermostatSensorData.Unknown.serializer(), jsonElement)

    return result
  }

  override fun serialize(
    encoder: Encoder,
    value: RawThermostatSensorData
  ) {
    val jEncoder = checkNotNull(encoder as? JsonEncoder) { "Can be serialized only by JSON" }

    // The when is exhaustive over the variants, and Empty is matched by equality as a singleton.
    val jsonElement = when (value) {
      RawThermostatSensorData.Empty -> JsonObject(
        mapOf(
          TYPE to JsonPrimitive("None"),
          TEMPERATURE to JsonNull,
          HUMIDITY to JsonNull
        )
      )

      is RawThermostatSensorData.ExternalCyncGenI -> {
        // Fields are encoded with the default Json, not the encoder's instance. Adding the pair
        // replaces any existing Type key, so the output always says "Cync sensor".
        JsonObject(
          Json.encodeToJsonElement(
            RawThermostatSensorData.ExternalCyncGenI.serializer(),
            value
          ).jsonObject + (TYPE to JsonPrimitive("Cync sensor"))
        )
      }

      is RawThermostatSensorData.ExternalSavantGenI -> {
        JsonObject(
          Json.encodeToJsonElement(
            RawThermostatSensorData.ExternalSavantGenI.serializer(),
            value
          ).jsonObject + (TYPE to JsonPrimitive("savant sensor"))
        )
      }

      is RawThermostatSensorData.Internal -> {
        JsonObject(
          Json.encodeToJsonElement(RawThermostatSensorData.Internal.serializer(), value).jsonObject +
              (TYPE to JsonPrimitive("internal"))
        )
      }

      is RawThermostatSensorData.Unknown -> {
        // No Type key is added here, so the output is exactly what the Unknown serializer
        // produces.
        Json.encodeToJsonElement(RawThermostatSensorData.Unknown.serializer(), value)
      }
    }

    jEncoder.encodeJsonElement(jsonElement)
  }

  /**
   * These JSON key names are used when writing Empty and each variant's tag. The decoder reads
   * Type through the literal "Type", which must stay equal to this value.
   */
  const val TYPE = "Type"
  const val TEMPERATURE = "Temperature"
  const val HUMIDITY = "Humidity"
  const val PIN_CODE = "PinCode"
  const val DEVICE_ID = "DeviceID"

  @Suppress("unused")
  const val ACTIVE = "Active"

  /**
   * Decode failures that lead to the Unknown fallback are logged here.
   */
  private val log: Logger = Logging.getLogger("RawThermostatSensorDataSerializer")
}
