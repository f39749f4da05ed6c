/*
 * Enumerates Wi-Fi chipsets, each with a string form, and decodes one from JSON text through
 * WifiChipsetSerializer.
 */
package com.zalnorel.cbygekit.product

import com.zalnorel.cbygekit.product.serializers.WifiChipsetSerializer
import kotlinx.serialization.json.Json

enum class WifiChipset(val value: String) {
    RTL8711AM("RTL8711AM"),
    RTL8710BX("RTL8710BX"),
    RTL8720("RTL8720"),
    MT7688AN("MT7688AN"),
    RTL8720CM("RTL8720CM"),
    /**
     * The string for NONE is "None", not the constant's name.
     */
    NONE("None");

    companion object {
        /**
         * stringValue is parsed as JSON text, not matched as a bare name.
         */
        fun toObject(stringValue: String): WifiChipset = Json.decodeFromString(WifiChipsetSerializer, stringValue)
    }
}
