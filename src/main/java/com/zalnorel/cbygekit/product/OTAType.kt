/*
 * Enumerates OTA update kinds, each with an integer code; toObject decodes JSON text through
 * OTATypeSerializer, and malformed input makes the decode throw.
 */
package com.zalnorel.cbygekit.product

import com.zalnorel.cbygekit.product.serializers.OTATypeSerializer
import kotlinx.serialization.json.Json

/**
 * The type of OTA
 */
enum class OTAType(val value: Int) {
    WIFI(1),
    MCU(2),
    CHILD_DEVICE(3);

    companion object {
        fun toObject(stringValue: String): OTAType = Json.decodeFromString(OTATypeSerializer, stringValue)
    }
}
