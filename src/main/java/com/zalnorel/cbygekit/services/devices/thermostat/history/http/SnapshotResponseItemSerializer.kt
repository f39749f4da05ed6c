/*
 * Decodes one snapshot item from a JSON object. Fixed keys fill the named fields, and every key
 * that parses as an integer goes into a datapoints map. It reads the whole element tree at once,
 * so it only runs under a JSON decoder.
 */
package com.zalnorel.cbygekit.services.devices.thermostat.history.http

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.float
import kotlinx.serialization.json.floatOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

internal object SnapshotResponseItemSerializer : KSerializer<SnapshotResponse.Item> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("item", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): SnapshotResponse.Item {
        // Any other decoder gets an IllegalStateException, because the item is read as a
        // JsonObject tree and not field by field.
        val jd = decoder as? JsonDecoder ?: throw IllegalStateException("Can be deserialized only by JSON decoder.")
        val jo = jd.decodeJsonElement().jsonObject
        // Numeric keys of the object are datapoints; their values keep their primitive type
        val datapoints = jo.filterKeys { it.toIntOrNull() != null }.mapKeys { it.key.toInt() }.mapValues {
            // The type is chosen in this order: string, int, float, boolean. For example, "21"
            // stays the String "21", 21 becomes Int 21, and 21.5 fails intOrNull and becomes Float
            // 21.5. A nested object or array makes jsonPrimitive throw.
            it.value.jsonPrimitive.run {
                if (isString) {
                    content
                } else {
                    if (intOrNull != null) {
                        int
                    } else if (floatOrNull != null) {
                        float
                    } else if (booleanOrNull != null) {
                        boolean
                    } else {
                        TODO()
                    }
                }
            }
        }

        // Arguments are positional and must follow Item's constructor order. An absent key gives
        // null, but a JSON null value gives its content text instead.
        return SnapshotResponse.Item(
            jo["casue_list"]?.jsonArray?.map { it.jsonPrimitive.int },
            jo["cm_id"]?.jsonPrimitive?.content,
            jo["device_id"]?.jsonPrimitive?.content,
            jo["_id"]?.jsonPrimitive?.content,
            jo["ip"]?.jsonPrimitive?.content,
            jo["last_offline"]?.jsonPrimitive?.content,
            jo["last_online"]?.jsonPrimitive?.content,
            jo["last_update"]?.jsonPrimitive?.content,
            jo["online"]?.jsonPrimitive?.content,
            jo["snapshot_date"]?.jsonPrimitive?.content,
            datapoints
        )
    }

    override fun serialize(encoder: Encoder, value: SnapshotResponse.Item) {
        TODO("Not yet implemented")
    }
}
