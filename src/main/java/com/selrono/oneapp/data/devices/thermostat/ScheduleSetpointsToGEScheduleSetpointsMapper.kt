/*
 * Converts a domain weekly schedule, keyed by domain weekday, into the kit's map of weekday to
 * ThermostatSchedule. The mode becomes one schedule type that every day shares. Each day's
 * setpoints are sorted with ThermostatScheduleSetpoint.comparator, then turned into items one at a
 * time.
 */
package com.selrono.oneapp.data.devices.thermostat

import com.zalnorel.cbygekit.services.devices.thermostat.model.ThermostatSchedule
import com.zalnorel.cbygekit.services.devices.thermostat.model.ThermostatScheduleItem
import com.zalnorel.cbygekit.services.devices.thermostat.model.ThermostatScheduleType
import com.selrono.oneapp.data.datetime.WeekDayToGEWeekDayMapper
import com.selrono.oneapp.domain.devices.model.ThermostatMode
import com.selrono.oneapp.domain.devices.thermostat.ThermostatScheduleSetpoint
import com.selrono.oneapp.domain.time.WeekDay
import javax.inject.Inject

class ScheduleSetpointsToGEScheduleSetpointsMapper @Inject constructor(
    private val setpointToGEScheduleItemMapper: ThermostatScheduleSetpointToGEThermostatScheduleItemMapper,
    private val weekDayToGEWeekDayMapper: WeekDayToGEWeekDayMapper,
    private val thermostatModeToGEScheduleTypeMapper: ThermostatModeToGEScheduleTypeMapper
) {
    suspend fun map(
        mode: ThermostatMode,
        schedule: Map<WeekDay, Collection<ThermostatScheduleSetpoint>>
    ): Map<com.zalnorel.cbygekit.foundation.model.WeekDay, ThermostatSchedule> {
        // Resolved once, before any day is touched, so an unsupported mode throws
        // IllegalArgumentException and no partial map is built.
        val type = thermostatModeToGEScheduleTypeMapper.map(mode)
        // If two domain weekdays map to the same kit weekday, mapKeys keeps the later entry's
        // setpoints.
        val geSchedule = schedule.mapKeys { (weekDay, _) -> weekDayToGEWeekDayMapper.map(weekDay) }
        // A day with an empty collection still gets a schedule, with an empty item list.
        return geSchedule.mapValues { (_, setpoints) ->
            val items = setpoints.sortedWith(ThermostatScheduleSetpoint.comparator)
                .map { setpointToGEScheduleItemMapper.map(it) }
            ThermostatSchedule(type, items)
        }
    }
}
