/*
 * Writes a ProductType enum constant as a JSON object with its name and ordinal, and rebuilds the
 * constant from the name. Because it handles a whole JsonObject through JsonDecoder and
 * JsonEncoder, only the Json format can use it. Other formats make both directions throw
 * SerializationException.
 */
package com.zalnorel.cbygekit.product.serializers

import com.zalnorel.cbygekit.product.ProductType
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

public object ProductTypeSerializer : KSerializer<ProductType> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(ProductTypeSerializer::class.qualifiedName!!, PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): ProductType {
        // The as? cast gives null when the decoder is not a JsonDecoder, and the throw follows; a
        // Json decoder hands back the next element as a tree.
        val jsonElement = (decoder as? JsonDecoder)?.decodeJsonElement()
            ?: throw SerializationException("This class can be loaded only by Json")
        if (jsonElement !is JsonObject) {
            throw SerializationException("Expected JsonObject")
        }
        // Decoding uses the name alone, so a stale ordinal in stored JSON does not matter. A
        // missing name key throws NoSuchElementException, and a name with no matching constant
        // makes valueOf throw IllegalArgumentException.
        val name = jsonElement.getValue("name").jsonPrimitive.content
        return ProductType.valueOf(name)
    }

    override fun serialize(encoder: Encoder, value: ProductType) {
        val jsonEncoder = encoder as? JsonEncoder
            ?: throw SerializationException("This class can be saved only by Json")
        val jsonElement = buildJsonObject {
            put("name", value.name)
            // A constant named A at position 0 becomes {"name":"A","ordinal":0}; the ordinal is
            // never read back.
            put("ordinal", value.ordinal)
        }
        jsonEncoder.encodeJsonElement(jsonElement)
    }
}
