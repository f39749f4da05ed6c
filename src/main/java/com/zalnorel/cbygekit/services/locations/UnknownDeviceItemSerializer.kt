/*
 * Turns a device-list JSON object into an UnknownDeviceItem by reading four optional fields and
 * keeping the whole object as text, then writes that stored text back unchanged when encoding.
 * Both directions work only with the JSON format.
 */
package com.zalnorel.cbygekit.services.locations

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.serializer
import kotlin.reflect.typeOf

object UnknownDeviceItemSerializer : KSerializer<UnknownDeviceItem> {
    /**
     * Reuses the descriptor of the serializer that the library resolves at runtime for
     * UnknownDeviceItem.
     */
    override val descriptor: SerialDescriptor
        = serializer(typeOf<UnknownDeviceItem>()).descriptor

    override fun deserialize(decoder: Decoder): UnknownDeviceItem {
        // Any non-JSON decoder fails here with IllegalStateException.
        val input = decoder as? JsonDecoder
            ?: error("Can be deserialized only by JSON")
        val element = input.decodeJsonElement()
        val json = element.jsonObject

        // A missing key gives null, but a present value that is not numeric makes .long or .int
        // throw.
        return UnknownDeviceItem(
            cloudId = json["deviceID"]?.jsonPrimitive?.long,
            deviceTypeValue = json["deviceType"]?.jsonPrimitive?.int,
            mac = json["mac"]?.jsonPrimitive?.content,
            displayName = json["displayName"]?.jsonPrimitive?.content,
            json = element.toString(),
        )
    }

    override fun serialize(encoder: Encoder, value: UnknownDeviceItem) {
        val output = encoder as? JsonEncoder
            ?: error("Can be serialized only by JSON")
        // Only the stored json text is written, so changes to the four parsed properties never
        // reach the output.
        output.encodeJsonElement(Json.parseToJsonElement(value.json))
    }
}
