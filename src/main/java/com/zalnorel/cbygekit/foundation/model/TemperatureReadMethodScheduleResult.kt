/*
 * Groups read-method items by weekday and carries a completeness flag; getItems returns null for
 * absent days.
 */
package com.zalnorel.cbygekit.foundation.model

data class TemperatureReadMethodScheduleResult(
    val itemMap: Map<WeekDay, List<TemperatureReadMethodItem>>,
    val isComplete: Boolean,
) {
    fun getItems(key: WeekDay): List<TemperatureReadMethodItem>? = itemMap[key]
}
