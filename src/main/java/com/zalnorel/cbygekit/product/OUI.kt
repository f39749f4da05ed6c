/*
 * Enumerates known OUIs and decodes JSON text into one through OUISerializer.
 */
package com.zalnorel.cbygekit.product

import com.zalnorel.cbygekit.product.serializers.OUISerializer
import kotlinx.serialization.json.Json

/**
 * The list of OUI for OEM.
 */
enum class OUI(val value: String) {
    A4C138("A4C138"),
    F4BCDA("F4BCDA"),
    /**
     * Names gain an M prefix because Kotlin identifiers cannot start with a digit; value keeps the
     * real text.
     */
    M30C01B("30C01B"),
    M786DEB("786DEB"),
    NONE("None");

    companion object {
        fun toObject(stringValue: String): OUI = Json.decodeFromString(OUISerializer, stringValue)
    }
}
