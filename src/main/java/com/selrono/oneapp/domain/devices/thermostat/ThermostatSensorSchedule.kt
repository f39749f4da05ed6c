/*
 * Holds sensor schedule items by key and returns one day's items sorted with the item comparator.
 */
package com.selrono.oneapp.domain.devices.thermostat

import com.selrono.oneapp.domain.time.WeekDay

data class ThermostatSensorSchedule(
    val items: Map<ThermostatSensorScheduleItem.Key, ThermostatSensorScheduleItem>,
) {
    fun getSetpoints(day: WeekDay): List<ThermostatSensorScheduleItem> {
        return items.filterKeys { it.day == day }
            .values
            .sortedWith(ThermostatSensorScheduleItem.Comparator)
    }
}
