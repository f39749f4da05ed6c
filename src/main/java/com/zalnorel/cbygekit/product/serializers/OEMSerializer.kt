/*
 * Writes an OEM enum constant as a JSON object holding its name and ordinal, and rebuilds the
 * constant from that object's name alone. Both directions go through JsonDecoder and JsonEncoder
 * so they can read or write a whole JsonObject tree, which ties this serializer to the Json
 * format. Any other encoder or decoder gets a SerializationException.
 */
package com.zalnorel.cbygekit.product.serializers

import com.zalnorel.cbygekit.product.OEM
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

public object OEMSerializer : KSerializer<OEM> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(OEMSerializer::class.qualifiedName!!, PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): OEM {
        // The as? cast yields null for a decoder that is not a JsonDecoder, which routes to the
        // throw below; otherwise the whole element is read as a tree.
        val jsonElement = (decoder as? JsonDecoder)?.decodeJsonElement()
            ?: throw SerializationException("This class can be loaded only by Json")
        if (jsonElement !is JsonObject) {
            throw SerializationException("Expected JsonObject")
        }
        // Only name is read, so the ordinal in stored data is ignored and reordering the constants
        // does not change how old data decodes. A missing name key throws NoSuchElementException,
        // and an unknown name makes valueOf throw IllegalArgumentException.
        val name = jsonElement.getValue("name").jsonPrimitive.content
        return OEM.valueOf(name)
    }

    override fun serialize(encoder: Encoder, value: OEM) {
        val jsonEncoder = encoder as? JsonEncoder
            ?: throw SerializationException("This class can be saved only by Json")
        val jsonElement = buildJsonObject {
            put("name", value.name)
            // Output has the shape {"name":"A","ordinal":0}; the ordinal is written but never read
            // back.
            put("ordinal", value.ordinal)
        }
        jsonEncoder.encodeJsonElement(jsonElement)
    }
}
