/*
 * Chooses how each JSON device entry is decoded by reading its deviceType field first.
 */
package com.zalnorel.cbygekit.services.locations

import com.zalnorel.cbygekit.product.DeviceType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object BaseDeviceItemSerializer : JsonContentPolymorphicSerializer<BaseDeviceItem>(
    BaseDeviceItem::class
) {
    override fun selectDeserializer(element: JsonElement): KSerializer<out BaseDeviceItem> {
        val jsonObject = element.jsonObject
        // A missing key gives null, but a non-object element or a non-integer deviceType throws.
        val deviceType = jsonObject["deviceType"]?.jsonPrimitive?.int

        // For example, deviceType 3 uses DeviceItem only if DeviceType.from(3) is non-null;
        // otherwise it uses UnknownDeviceItemSerializer.
        return if(deviceType != null && DeviceType.from(deviceType) != null) {
            return DeviceItem.serializer()
        } else {
            return UnknownDeviceItemSerializer
        }
    }
}
