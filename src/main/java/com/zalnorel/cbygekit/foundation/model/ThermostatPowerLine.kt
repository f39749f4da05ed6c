/*
 * Lists thermostat power-line options keyed by the integer data-point values 0 to 2, with a
 * companion map that decodes an integer back to its option.
 */
package com.zalnorel.cbygekit.foundation.model

import androidx.collection.ArrayMap

enum class ThermostatPowerLine(internal val dataPointValue: Int) {
    NONE(0),
    P1(1),
    P2(2),
    ;

    companion object {
        private val byDataPointValue: Map<Int, ThermostatPowerLine> = entries
            .associateByTo(ArrayMap<Int, ThermostatPowerLine>()) { entry -> entry.dataPointValue }

        internal fun byDataPointValueOrNull(value: Int) = byDataPointValue[value]

        /**
         * Throws IllegalArgumentException for values outside 0..2, for example 3.
         */
        internal fun byDataPointValue(value: Int) =
            byDataPointValueOrNull(value)
                ?: throw IllegalArgumentException("Unknown ThermostatPowerLine value: $value")
    }
}
