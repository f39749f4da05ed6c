/*
 * Defines thermostat modes with non-negative integer data-point values, and decodes an integer
 * back to its mode through a map built once from all entries.
 */
package com.zalnorel.cbygekit.foundation.model

import androidx.collection.ArrayMap

enum class ThermostatMode(internal val dataPointValue: Int) {
    OFF(0),
    COOL(1),
    HEAT(2),
    AUTO(3),
    ECO(4),
    EMERGENCY(5),
    ;

    companion object {
        private val byDataPointValue: Map<Int, ThermostatMode> = entries
            .associateByTo(ArrayMap<Int, ThermostatMode>()) { mode -> mode.dataPointValue }

        internal fun byDataPointValueOrNull(value: Int) = byDataPointValue[value]

        /**
         * Does the same lookup as the OrNull variant, but an unmapped value such as 6 throws
         * IllegalArgumentException.
         */
        internal fun byDataPointValue(value: Int) =
            byDataPointValueOrNull(value)
                ?: throw IllegalArgumentException("Unknown ThermostatMode value: $value")
    }

    init {
        require(dataPointValue >= 0)
    }
}
