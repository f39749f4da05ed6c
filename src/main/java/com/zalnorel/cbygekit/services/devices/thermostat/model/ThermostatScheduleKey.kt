/*
 * Pairs a schedule type with a weekday, used as the map key for schedule item lists.
 */
package com.zalnorel.cbygekit.services.devices.thermostat.model

import com.zalnorel.cbygekit.foundation.model.WeekDay

data class ThermostatScheduleKey(
    val scheduleType: ThermostatScheduleType,
    val weekDay: WeekDay,
) {
    override fun toString(): String = "ThermostatScheduleKey($scheduleType, $weekDay)"
}
