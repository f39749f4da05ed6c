/*
 * Decodes a nullable System from JSON. An object decodes normally, JSON null gives null, and a
 * primitive or array is logged and replaced by System.current. Encoding delegates to System's
 * serializer and handles null.
 */
package com.zalnorel.cbygekit.product.serializers

import com.zalnorel.cbygekit.foundation.Logger
import com.zalnorel.cbygekit.foundation.Logging
import com.zalnorel.cbygekit.services.locations.System
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

internal object SystemSerializer : KSerializer<System?> {
  override fun deserialize(decoder: Decoder): System? {
    // A non-JSON decoder fails with IllegalArgumentException.
    require(decoder is JsonDecoder)

    val element = decoder.decodeJsonElement()

    // JsonNull is itself a JsonPrimitive, so its branch must stay before the JsonPrimitive branch.
    // Otherwise null would become System.current.
    return when (element) {
      is JsonObject -> {
        decoder.json.decodeFromJsonElement(System.serializer(), element)
      }

      JsonNull -> {
        null
      }

      is JsonPrimitive -> {
        log.e { "Decoding System: got primitive instead of object: $element. Returning default value" }
        System.current
      }

      is JsonArray -> {
        log.e { "Decoding System: got array instead of object: $element. Returning default value" }
        System.current
      }
    }
  }

  override fun serialize(encoder: Encoder, value: System?) {
    encoder.encodeNullableSerializableValue(System.serializer(), value)
  }

  /**
   * The descriptor is reused from System's serializer.
   */
  override val descriptor: SerialDescriptor = System.serializer().descriptor

  /**
   * The getter asks Logging for a logger on every access instead of storing one.
   */
  private val log: Logger
    get() = Logging.getLogger("SystemSerializer")
}
