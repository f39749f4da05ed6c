/*
 * Lists thermostat run modes (schedule, permanent and temporary) as data-point values 0 to 2,
 * which are decoded through a companion map built from all entries.
 */
package com.zalnorel.cbygekit.foundation.model

import androidx.collection.ArrayMap

enum class ThermostatRunMode(internal val dataPointValue: Int) {
    SCHEDULE(0),
    PERMANENT(1),
    TEMPORARY(2),
    ;

    companion object {
        private val byDataPointValue: Map<Int, ThermostatRunMode> = entries
            .associateByTo(ArrayMap<Int, ThermostatRunMode>()) { mode -> mode.dataPointValue }

        /**
         * Returns null for unmapped values such as -1 or 3 instead of throwing.
         */
        internal fun byDataPointValueOrNull(value: Int) = byDataPointValue[value]

        internal fun byDataPointValue(value: Int) =
            byDataPointValueOrNull(value)
                ?: throw IllegalArgumentException("Unknown ThermostatRunMode value: $value")
    }
}
