/*
 * Builds one ScheduleDayItem per weekday for a single thermostat mode, with each day's setpoints
 * converted to the given units and sorted.
 */
package com.selrono.oneapp.control.thermostat.schedule

import com.selrono.oneapp.Success
import com.selrono.oneapp.domain.devices.model.TemperatureUnit
import com.selrono.oneapp.domain.devices.model.ThermostatMode
import com.selrono.oneapp.domain.devices.thermostat.ThermostatSchedule
import com.selrono.oneapp.domain.devices.thermostat.ThermostatScheduleSetpoint
import com.selrono.oneapp.domain.time.WeekDay

object ThermostatScheduleDayMapper {

    fun map(schedule: ThermostatSchedule, allDays: List<WeekDay>, mode: ThermostatMode, units: TemperatureUnit): List<ScheduleDayItem> {
        // Keyed by day through a Monday-first sorted map, so the result lists days in that order.
        val setpoints = schedule.setpoints
            .filter { it.mode == mode }
            .groupByTo(sortedMapOf(WeekDay.fromMondayComparator)) { it.day }

        // Days without setpoints get an empty list, so they still appear in the output.
        allDays.forEach { day ->
            setpoints.putIfAbsent(day, mutableListOf())
        }

        return setpoints.map {
            ScheduleDayItem(it.key, Success(it.value.map { it.withUnits(units) }.sortedWith(ThermostatScheduleSetpoint.comparator)))
        }
    }
}
