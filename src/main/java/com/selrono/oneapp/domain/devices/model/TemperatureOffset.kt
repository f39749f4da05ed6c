/*
 * Wraps a temperature offset and rejects it at construction when its whole degrees fall outside
 * the range for its unit.
 */
package com.selrono.oneapp.domain.devices.model

import kotlin.ranges.IntRange

data class TemperatureOffset(val offset: Temperature) {

    val allowedRange: IntRange
        get() = when (offset) {
            is Temperature.Fahrenheit -> MIN_VALUE_F..MAX_VALUE_F
            is Temperature.Celsius -> MIN_VALUE_C..MAX_VALUE_C
        }

    init {
        // toInt truncates toward zero, so Celsius(3.9) passes as 3, while Celsius(-4) throws
        // IllegalArgumentException.
        require(offset.degrees.toInt() in allowedRange)
    }

    companion object {
        private const val MIN_VALUE_F = -6
        private const val MAX_VALUE_F = 6

        private const val MIN_VALUE_C = -3
        private const val MAX_VALUE_C = 3
    }
}
