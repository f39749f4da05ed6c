/*
 * Decodes a Boolean from a JSON primitive that may be a number or a boolean, and always encodes a
 * plain boolean.
 */
package com.zalnorel.cbygekit.product.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.jsonPrimitive

internal object SafeBooleanSerializer : KSerializer<Boolean> {
  override val descriptor: SerialDescriptor = Boolean.serializer().descriptor

  override fun deserialize(decoder: Decoder): Boolean {
    // A non-JSON decoder causes a ClassCastException, and an object or array fails in
    // jsonPrimitive.
    val element = (decoder as JsonDecoder).decodeJsonElement().jsonPrimitive
    // Content ignores quoting, so "1" and 1 both give true. Any other value, such as 3, goes to
    // element.boolean, which throws.
    return when (element.content) {
      "0" -> false
      "1" -> true
      "2" -> true
      else -> element.boolean
    }
  }

  override fun serialize(encoder: Encoder, value: Boolean) {
    encoder.encodeBoolean(value)
  }
}
