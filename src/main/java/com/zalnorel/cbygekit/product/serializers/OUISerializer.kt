/*
 * Writes an OUI enum constant as a JSON object holding its name, its value property and its
 * ordinal, and rebuilds the constant from the name alone. It reads and writes whole JsonObject
 * trees through JsonDecoder and JsonEncoder, so only the Json format can drive it. Any other
 * format gets a SerializationException.
 */
package com.zalnorel.cbygekit.product.serializers

import com.zalnorel.cbygekit.product.OUI
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

public object OUISerializer : KSerializer<OUI> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(OUISerializer::class.qualifiedName!!, PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): OUI {
        // The as? cast returns null for any decoder other than JsonDecoder, and that null leads to
        // the throw.
        val jsonElement = (decoder as? JsonDecoder)?.decodeJsonElement()
            ?: throw SerializationException("This class can be loaded only by Json")
        if (jsonElement !is JsonObject) {
            throw SerializationException("Expected JsonObject")
        }
        // Only name decides the result; value and ordinal in the input are ignored. A missing name
        // key throws NoSuchElementException, and an unknown name makes valueOf throw
        // IllegalArgumentException.
        val name = jsonElement.getValue("name").jsonPrimitive.content
        return OUI.valueOf(name)
    }

    override fun serialize(encoder: Encoder, value: OUI) {
        val jsonEncoder = encoder as? JsonEncoder
            ?: throw SerializationException("This class can be saved only by Json")
        val jsonElement = buildJsonObject {
            put("name", value.name)
            // The cast throws ClassCastException if value holds anything other than a String; like
            // ordinal, this field is written for readers of the JSON but never read back here.
            put("value", value.value as String)
            put("ordinal", value.ordinal)
        }
        jsonEncoder.encodeJsonElement(jsonElement)
    }
}
