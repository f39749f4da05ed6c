/*
 * Enumerates chipset kinds, each carrying a string value; NONE carries "None" rather than its own
 * name.
 */
package com.zalnorel.cbygekit.product

import com.zalnorel.cbygekit.product.serializers.BTChipsetSerializer
import kotlinx.serialization.json.Json

enum class BTChipset(val value: String) {
    TLSR8258("TLSR8258"),
    TLSR8267("TLSR8267"),
    TLSR8269("TLSR8269"),
    RTL8720CM("RTL8720CM"),
    NONE("None");

    companion object {
        /**
         * Input is parsed as JSON text through BTChipsetSerializer, not matched as a bare enum
         * name.
         */
        fun toObject(stringValue: String): BTChipset {
            return Json.decodeFromString(BTChipsetSerializer, stringValue)
        }
    }
}
