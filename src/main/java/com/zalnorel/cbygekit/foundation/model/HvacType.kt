/*
 * Lists the HVAC types with the integer each one is stored as in a data point. A lookup table
 * built once maps that integer back to its type.
 */
package com.zalnorel.cbygekit.foundation.model

import androidx.collection.ArrayMap

enum class HvacType(internal val dataPointValue: Int) {
    CO1(0x01),
    HE1(0x02),
    HC1(0x03),
    HP1(0x04),
    HP2(0x05),
    HPA(0x06),
    CO2(0x07),
    HE2(0x08),
    HC2(0x09),
    NONE(0x0a),
    ;

    companion object {
        private val byDataPointValue: Map<Int, HvacType> =
            HvacType.entries.associateByTo(ArrayMap<Int, HvacType>()) { it.dataPointValue }

        internal fun byDataPointValueOrNull(value: Int) = byDataPointValue[value]

        /**
         * Unlike byDataPointValueOrNull, an unlisted value such as 0x0b throws instead of
         * returning null.
         */
        internal fun byDataPointValue(value: Int) =
            byDataPointValue[value] ?: throw IllegalArgumentException("Unknown HvacType value: $value")
    }
}
