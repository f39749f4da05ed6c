/*
 * Writes a ProductCategory enum constant as a JSON object with its name and ordinal, and restores
 * the constant from the name. Reading and writing go through JsonDecoder and JsonEncoder on a
 * whole JsonObject, so the serializer works only under the Json format. Any other encoder or
 * decoder makes it throw SerializationException.
 */
package com.zalnorel.cbygekit.product.serializers

import com.zalnorel.cbygekit.product.ProductCategory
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

public object ProductCategorySerializer : KSerializer<ProductCategory> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(ProductCategorySerializer::class.qualifiedName!!, PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): ProductCategory {
        // The element is decoded as a tree so its keys can be looked up; if the decoder is not a
        // JsonDecoder, the as? cast gives null and the throw fires instead.
        val jsonElement = (decoder as? JsonDecoder)?.decodeJsonElement()
            ?: throw SerializationException("This class can be loaded only by Json")
        if (jsonElement !is JsonObject) {
            throw SerializationException("Expected JsonObject")
        }
        // The ordinal in the input is ignored, so decoding depends on the constant's name alone. A
        // missing name key throws NoSuchElementException, and a name that matches no constant
        // makes valueOf throw IllegalArgumentException.
        val name = jsonElement.getValue("name").jsonPrimitive.content
        return ProductCategory.valueOf(name)
    }

    override fun serialize(encoder: Encoder, value: ProductCategory) {
        val jsonEncoder = encoder as? JsonEncoder
            ?: throw SerializationException("This class can be saved only by Json")
        val jsonElement = buildJsonObject {
            put("name", value.name)
            // A constant named A at position 0 is written as {"name":"A","ordinal":0}.
            put("ordinal", value.ordinal)
        }
        jsonEncoder.encodeJsonElement(jsonElement)
    }
}
