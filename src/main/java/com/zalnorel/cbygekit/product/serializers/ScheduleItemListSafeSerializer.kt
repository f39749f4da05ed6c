/*
 * Decodes a list of ScheduleItem tolerantly. Input that is not an array becomes an empty list.
 * Null entries, and entries with no trigger or with a missing action or cyc, are dropped, while
 * the remaining items keep their order. Encoding writes the full list with the standard list
 * serializer.
 */
package com.zalnorel.cbygekit.product.serializers

import com.zalnorel.cbygekit.services.locations.ScheduleItem
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.jsonObject

internal object ScheduleItemListSafeSerializer : KSerializer<List<ScheduleItem>> {
  /**
   * This descriptor is a STRING primitive and does not describe the list shape, because decoding
   * works on the JSON tree.
   */
  override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
    serialName = "com.zalnorel.cbygekit.product.serializers.ScheduleItemListSerializer",
    kind = PrimitiveKind.STRING
  )

  private val listSerializer: KSerializer<List<ScheduleItem>> = ListSerializer(ScheduleItem.serializer())

  override fun deserialize(decoder: Decoder): List<ScheduleItem> {
    val jDecoder = decoder as JsonDecoder
    val jsonElement = jDecoder.decodeJsonElement()

    // An object, a string or JSON null at this position all yield an empty list instead of an
    // error.
    return if (jsonElement is JsonArray) {
      jsonElement.mapNotNull { decodeScheduleItemOrNull(jDecoder, it) }
    } else {
      emptyList()
    }
  }

  override fun serialize(
    encoder: Encoder,
    value: List<ScheduleItem>
  ) {
    // Encoding does not filter anything, so every item given is written.
    encoder.encodeSerializableValue(listSerializer, value)
  }

  private fun decodeScheduleItemOrNull(
    decoder: JsonDecoder,
    jsonElement: JsonElement
  ): ScheduleItem? {
    return when (jsonElement) {
      is JsonNull -> {
        null
      }

      else -> {
        // A non-null entry that is not an object, such as a number, throws here and aborts the
        // whole list.
        val jsonObject = jsonElement.jsonObject

        if (!jsonObject.containsKey("trigger")) {
          // Items with missing trigger are skipped
          return null
        }

        try {
          // Uses the caller's Json configuration for each item.
          decoder.json.decodeFromJsonElement(ScheduleItem.serializer(), jsonObject)
        } catch (e: SerializationException) {
          // The skip rule relies on the exception's message text, so only errors mentioning action
          // or cyc drop the item. Any other decoding error is rethrown and fails the whole list.
          if (e.message.orEmpty().let { it.contains("'action' is") || it.contains("'cyc' is") }) {
            // Items with missing `action` or `cyc` are skipped
            return null
          }

          throw e
        }
      }
    }
  }
}
