/*
 * Lists hardware load types with numeric codes and parses one from its JSON form.
 */
package com.zalnorel.cbygekit.product

import com.zalnorel.cbygekit.services.devices.DeviceStatePart
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer
import kotlinx.serialization.json.Json
import kotlin.reflect.typeOf

@Serializable
enum class HardwareLoadType (val code: Int) : DeviceStatePart {
    DIMMABLE(0x00),
    NON_DIMMABLE(0x01),
    DALDEMEX(0x02),
    FAN_OR_CEILING_FAN(0x03),
    INCANDESCENT_LAMP(0x04); // Incandescent lamp

    companion object {
        /**
         * The input must be a quoted JSON string of the enum name, such as "DIMMABLE", not the
         * numeric code; anything else makes decoding throw.
         */
        fun toObject(stringValue: String): HardwareLoadType =
            Json.decodeFromString(serializer(typeOf<HardwareLoadType>()), stringValue) as HardwareLoadType
    }
}
