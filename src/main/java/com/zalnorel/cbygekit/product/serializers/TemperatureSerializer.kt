/*
 * Reads a Temperature from any JSON primitive by passing its text to Temperature.parse, and writes
 * it back as a JSON string produced by encodeToString. Both directions fail with
 * IllegalStateException outside JSON. Because content ignores quoting, the numeric input 21.5 and
 * the string "21.5" reach parse identically.
 */
package com.zalnorel.cbygekit.product.serializers

import com.zalnorel.cbygekit.foundation.model.Temperature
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

internal object TemperatureSerializer : KSerializer<Temperature> {
  override fun deserialize(decoder: Decoder): Temperature {
    val jDecoder = checkNotNull(decoder as? JsonDecoder) { "Can be deserialized only by JSON" }
    val jsonElement = jDecoder.decodeJsonElement()
    // Objects and arrays throw here, while JSON null passes the text "null" on to parse.
    val jsonPrimitive = jsonElement.jsonPrimitive

    return Temperature.parse(jsonPrimitive.content)
  }

  override fun serialize(encoder: Encoder, value: Temperature) {
    val jEncoder = checkNotNull(encoder as? JsonEncoder) { "Can be serialized only by JSON" }
    // Output is always a quoted string, even when the input was a bare number.
    jEncoder.encodeJsonElement(JsonPrimitive(value.encodeToString()))
  }

  /**
   * The STRING kind matches what serialize writes.
   */
  override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
    serialName = "com.zalnorel.cbygekit.product.serializers.TemperatureSerializer",
    kind = PrimitiveKind.STRING
  )
}
