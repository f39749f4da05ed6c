/*
 * Holds a signed humidity offset percentage and converts it to and from text. parse reads the
 * leading signed digits before a percent sign, or throws. encodeToString adds "+" for zero and
 * positive values, so 0 becomes "+0%".
 */
package com.zalnorel.cbygekit.foundation.model

import com.zalnorel.cbygekit.product.serializers.HumidityOffsetSerializer
import kotlinx.serialization.Serializable

@Serializable(HumidityOffsetSerializer::class)
data class HumidityOffset(val value: Int) {

    fun encodeToString() = (if (value >= 0) "+" else "") + "$value%"

    override fun toString() = "$value%"

    companion object {
        /**
         * The pattern is anchored only at the start, so "-3%x" still parses to -3.
         */
        private val REGEX = Regex("^([-+]?\\d+)%")

        fun parse(string: String): HumidityOffset {
            val match = REGEX.find(string)
            val offset = match?.groupValues?.get(1)?.toIntOrNull()
                ?: throw IllegalArgumentException("Can't parse humidity offset: $string")
            return HumidityOffset(offset)
        }
    }
}
