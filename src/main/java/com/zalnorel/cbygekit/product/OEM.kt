/*
 * Lists the supported OEMs; toObject parses JSON text into one through OEMSerializer, which
 * decides which spellings are accepted.
 */
package com.zalnorel.cbygekit.product

import com.zalnorel.cbygekit.product.serializers.OEMSerializer
import kotlinx.serialization.json.Json

enum class OEM {
    TONLY,
    LEEDARSON,
    INNOTECH,
    TUYA,
    YI;

    companion object {
        fun toObject(stringValue: String): OEM = Json.decodeFromString(OEMSerializer, stringValue)
    }
}
