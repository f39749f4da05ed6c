/*
 * Writes an OTAType enum constant as a JSON object with its name and ordinal, and restores it by
 * looking up the name. Because the work goes through JsonDecoder and JsonEncoder to handle a
 * JsonObject tree, only the Json format can use it. Other encoders and decoders get a
 * SerializationException.
 */
package com.zalnorel.cbygekit.product.serializers

import com.zalnorel.cbygekit.product.OTAType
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

public object OTATypeSerializer : KSerializer<OTAType> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(OTATypeSerializer::class.qualifiedName!!, PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): OTAType {
        // For a decoder that is not a JsonDecoder, the as? cast gives null and the elvis throws;
        // otherwise the element is read whole so its keys can be looked up.
        val jsonElement = (decoder as? JsonDecoder)?.decodeJsonElement()
            ?: throw SerializationException("This class can be loaded only by Json")
        if (jsonElement !is JsonObject) {
            throw SerializationException("Expected JsonObject")
        }
        // Decoding depends on name only, so a changed ordinal in stored JSON has no effect. A
        // missing name key throws NoSuchElementException, and a name matching no constant makes
        // valueOf throw IllegalArgumentException.
        val name = jsonElement.getValue("name").jsonPrimitive.content
        return OTAType.valueOf(name)
    }

    override fun serialize(encoder: Encoder, value: OTAType) {
        val jsonEncoder = encoder as? JsonEncoder
            ?: throw SerializationException("This class can be saved only by Json")
        val jsonElement = buildJsonObject {
            put("name", value.name)
            // Produces {"name":"A","ordinal":0} for a first constant named A; deserialize never
            // reads the ordinal.
            put("ordinal", value.ordinal)
        }
        jsonEncoder.encodeJsonElement(jsonElement)
    }
}
