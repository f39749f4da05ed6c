/*
 * Writes a ProductModel enum constant as a JSON object holding its name, its string property and
 * its ordinal, and restores the constant by name only. It reads and writes whole JsonObject trees
 * through JsonDecoder and JsonEncoder, so it works only under the Json format. Any other encoder
 * or decoder gets a SerializationException.
 */
package com.zalnorel.cbygekit.product.serializers

import com.zalnorel.cbygekit.product.ProductModel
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

public object ProductModelSerializer : KSerializer<ProductModel> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(ProductModelSerializer::class.qualifiedName!!, PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): ProductModel {
        // For a decoder that is not a JsonDecoder, the as? cast yields null and the elvis throws,
        // before any input is consumed.
        val jsonElement = (decoder as? JsonDecoder)?.decodeJsonElement()
            ?: throw SerializationException("This class can be loaded only by Json")
        if (jsonElement !is JsonObject) {
            throw SerializationException("Expected JsonObject")
        }
        // Only name is read; string and ordinal in the input have no effect on the result. A
        // missing name key throws NoSuchElementException, and an unknown name makes valueOf throw
        // IllegalArgumentException.
        val name = jsonElement.getValue("name").jsonPrimitive.content
        return ProductModel.valueOf(name)
    }

    override fun serialize(encoder: Encoder, value: ProductModel) {
        val jsonEncoder = encoder as? JsonEncoder
            ?: throw SerializationException("This class can be saved only by Json")
        val jsonElement = buildJsonObject {
            put("name", value.name)
            // The string property is written next to name and ordinal for readers of the JSON, but
            // deserialize never reads it back.
            put("string", value.string)
            put("ordinal", value.ordinal)
        }
        jsonEncoder.encodeJsonElement(jsonElement)
    }
}
