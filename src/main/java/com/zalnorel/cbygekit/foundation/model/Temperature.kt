/*
 * Holds a temperature as a Double value plus its unit, with factory functions for each unit and
 * two text forms: toString uses the unit's short form and encodeToString its char. parse picks the
 * unit from the presence of an 'F' or 'C' letter anywhere in the text, then reads the number from
 * the start of the text.
 */
package com.zalnorel.cbygekit.foundation.model

import com.zalnorel.cbygekit.product.serializers.TemperatureSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlin.math.roundToInt

@Serializable(with = TemperatureSerializer::class)
data class Temperature(val value: Double, val unit: TemperatureUnit) {
    constructor(value: Int, unit: TemperatureUnit) : this(value.toDouble(), unit)

    override fun toString() = "$value${unit.short}"

    /**
     * With round, roundToInt rounds half up, so 21.5 gives 22 and -21.5 gives -21; without it the
     * full Double is printed, such as 21.5 or 72.0.
     */
    fun encodeToString(round: Boolean = false): String =
        if (round) {
            "${value.roundToInt()}${unit.char}"
        } else {
            "${value}${unit.char}"
        }

    companion object {
        fun fahrenheit(value: Int) = fahrenheit(value.toDouble())
        fun fahrenheit(value: Double) = Temperature(value, TemperatureUnit.FAHRENHEIT)

        fun celsius(value: Int) = celsius(value.toDouble())
        fun celsius(value: Double) = Temperature(value, TemperatureUnit.CELSIUS)

        /**
         * 'F' is tested first, so text containing both letters parses as Fahrenheit; for "72F",
         * extractValue gives 72.0 and fahrenheit(72.0) builds the result.
         */
        fun parse(string: String): Temperature =
            if ('F' in string) {
                fahrenheit(extractValue(string))
            } else if ('C' in string) {
                celsius(extractValue(string))
            }
            else throw IllegalArgumentException("Can't parse temperature: $string")

        /**
         * The ^ anchor requires the number at the very start, so "21.5C" yields 21.5 while " 21C"
         * or "C21" finds no match and throws.
         */
        private val DEGREE_VALUE_REGEX = Regex("^[-+]?\\d+(\\.\\d+)?")

        private fun extractValue(value: String): Double {
            val result = DEGREE_VALUE_REGEX.find(value)
                ?: throw IllegalArgumentException("Can't parse temperature value: $value")
            try {
                return result.value.toDouble()
            } catch (e: Exception) {
                throw IllegalArgumentException("Can't parse temperature value: $value", e)
            }
        }
    }
}
