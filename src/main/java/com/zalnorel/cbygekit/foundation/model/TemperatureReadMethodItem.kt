/*
 * Pairs a start time of day with a read method; the init block rejects hours outside 0..23 and
 * minutes outside 0..59 with IllegalArgumentException.
 */
package com.zalnorel.cbygekit.foundation.model

data class TemperatureReadMethodItem(
    override val startHour: Int,
    override val startMinute: Int,
    val method: TemperatureReadMethod,
) : HasStartHourMinute {
    init {
        require(startHour in 0..23)
        require(startMinute in 0..59)
    }

    fun toShortString(): String = "(start=${startHour}h${startMinute}m, method=$method)"
}
