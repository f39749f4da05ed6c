/*
 * Decodes an Int from a JSON primitive that may hold a boolean, mapping false to 0 and true to 1,
 * and always encodes a plain Int.
 */
package com.zalnorel.cbygekit.product.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive

internal object SafeIntSerializer : KSerializer<Int> {
  override val descriptor: SerialDescriptor = Int.serializer().descriptor

  override fun deserialize(decoder: Decoder): Int {
    // Quoting is ignored, so "5" decodes as 5. A value such as 1.5 fails in element.int.
    val element = (decoder as JsonDecoder).decodeJsonElement().jsonPrimitive
    return when (element.content) {
      "false" -> 0
      "true" -> 1
      else -> element.int
    }
  }

  /**
   * Writing is a plain number, so a true input comes back as 1 on the next round trip.
   */
  override fun serialize(encoder: Encoder, value: Int) {
    encoder.encodeInt(value)
  }
}
