package com.selrono.oneapp.domain.devices.thermostat

import com.selrono.oneapp.domain.devices.model.ThermostatMode
import com.selrono.oneapp.domain.extensions.weekDay
import com.selrono.oneapp.domain.time.WeekDay
import com.selrono.oneapp.domain.time.allBackwardsFrom
import com.selrono.oneapp.domain.time.allStartingFrom
import java.time.LocalDateTime

fun ThermostatSchedule.getActiveSetpoint(dateTime: LocalDateTime, mode: ThermostatMode): ThermostatScheduleSetpoint? {
    if (itemMap.isEmpty()) return null
    val date = dateTime.toLocalDate()
    val weekDay = date.weekDay

    // Latest setpoint started strictly before now today, else the last one of the nearest earlier
    // day; if none, wraps to today's last. Assumes ascending start times per day.
    return WeekDay.allBackwardsFrom(weekDay).asSequence()
        .mapNotNull { day ->
            val setpoints = getSetpoints(mode, day)
            if (day == weekDay) {
                setpoints.reversed().firstOrNull { it.startTime < dateTime.toLocalTime() }
            } else {
                setpoints.lastOrNull()
            }
        }
        .firstOrNull() ?: getSetpoints(mode, weekDay).reversed().firstOrNull()
}

fun ThermostatSchedule.getNextSetpoint(dateTime: LocalDateTime, mode: ThermostatMode): ThermostatScheduleSetpoint? {
    if (itemMap.isEmpty()) return null
    val date = dateTime.toLocalDate()
    val weekDay = date.weekDay

    // Mirror image: first setpoint starting strictly after now today, else the first of the next
    // day having any; wraps to today's first.
    return WeekDay.allStartingFrom(weekDay).asSequence()
        .mapNotNull { day ->
            val setpoints = getSetpoints(mode, day)
            if (day == weekDay) {
                setpoints.firstOrNull { it.startTime > dateTime.toLocalTime() }
            } else {
                setpoints.firstOrNull()
            }
        }
        .firstOrNull() ?: getSetpoints(mode, weekDay).firstOrNull()
}
