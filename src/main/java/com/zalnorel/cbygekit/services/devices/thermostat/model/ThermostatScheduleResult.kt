/*
 * Holds schedule item lists per type and weekday, plus a completeness flag. Both lookups return
 * null for an absent key, and the second builds an equal data-class key.
 */
package com.zalnorel.cbygekit.services.devices.thermostat.model

import com.zalnorel.cbygekit.foundation.model.WeekDay

data class ThermostatScheduleResult(
    val itemMap: Map<ThermostatScheduleKey, List<ThermostatScheduleItem>>,
    val isComplete: Boolean,
) {
    fun getItems(scheduleKey: ThermostatScheduleKey): List<ThermostatScheduleItem>? =
        itemMap[scheduleKey]

    fun getItems(scheduleType: ThermostatScheduleType, weekDay: WeekDay): List<ThermostatScheduleItem>? =
        getItems(ThermostatScheduleKey(scheduleType, weekDay))
}
