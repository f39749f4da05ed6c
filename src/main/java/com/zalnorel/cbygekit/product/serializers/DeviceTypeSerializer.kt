/*
 * Encodes a DeviceType as a JSON object that nests the JSON of its product type, category, model,
 * OUI, chipsets and OEM, plus string arrays of its capabilities and load types. Each nested value
 * comes from its own serializer in this package, called through the encoder's Json instance.
 * Decoding reads back only "name" and resolves the constant with valueOf. All nested data is
 * therefore output-only, and a round trip depends on the name alone.
 */
package com.zalnorel.cbygekit.product.serializers

import com.zalnorel.cbygekit.product.DeviceType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive

/**
 * Serializer for DeviceType
 */
object DeviceTypeSerializer : KSerializer<DeviceType> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(
            "com.zalnorel.cbygekit.product.serializers.DeviceTypeSerializer",
            PrimitiveKind.STRING
        )

    override fun deserialize(decoder: Decoder): DeviceType {
        // Both directions require a JSON format, and any other encoder or decoder gets a
        // SerializationException.
        val input = decoder as? JsonDecoder ?: throw SerializationException("This class can be loaded only by Json")

        val jsonObject = input.decodeJsonElement() as? JsonObject
            ?: throw SerializationException("Expected JsonObject")

        val name = jsonObject.getValue("name").jsonPrimitive.content
        // valueOf throws IllegalArgumentException for an unknown name, and getValue throws
        // NoSuchElementException when "name" is missing.
        return DeviceType.valueOf(name)
    }

    override fun serialize(encoder: Encoder, value: DeviceType) {
        val output = encoder as? JsonEncoder ?: throw SerializationException("This class can be saved only by Json")
        val capabilities = mutableListOf<JsonPrimitive>()
        val loadTypes = mutableListOf<JsonPrimitive>()

        // Convert capabilities to JsonPrimitive
        for (capability in value.capabilities) {
            // Each capability is written as its toString text rather than through
            // CapabilitySerializer, so the array holds plain strings, not objects.
            capabilities.add(JsonPrimitive(capability.toString()))
        }

        // Convert loadTypes to JsonPrimitive
        for (loadType in value.loadType) {
            loadTypes.add(JsonPrimitive(loadType.toString()))
        }

        // Nested fields go through output.json so they follow the same Json configuration as the
        // outer encoder. The load types are stored under the plural key "loadTypes", although the
        // property is named loadType.
        val data = JsonObject(
            mapOf(
                "name" to JsonPrimitive(value.name),
                "value" to JsonPrimitive(value.value),
                "productType" to output.json.encodeToJsonElement(ProductTypeSerializer, value.productType),
                "productCategory" to output.json.encodeToJsonElement(ProductCategorySerializer, value.productCategory),
                "productModel" to output.json.encodeToJsonElement(ProductModelSerializer, value.productModel),
                "oui" to output.json.encodeToJsonElement(OUISerializer, value.oui),
                "btChipset" to output.json.encodeToJsonElement(BTChipsetSerializer, value.btChipset),
                "wifiChipset" to output.json.encodeToJsonElement(WifiChipsetSerializer, value.wifiChipset),
                "oem" to output.json.encodeToJsonElement(OEMSerializer, value.oem),
                "capabilities" to JsonArray(capabilities),
                "loadTypes" to JsonArray(loadTypes)
            )
        )

        output.encodeJsonElement(data)
    }
}
