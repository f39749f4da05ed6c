/*
 * One thermostat work period: its status, the day it falls on, and its start and end clock times.
 */
package com.selrono.oneapp.domain.devices.thermostat.history

import com.selrono.oneapp.domain.devices.model.ThermostatWorkStatus
import java.time.LocalDate
import java.time.LocalTime

data class ThermostatWorkEvent(
    val status: ThermostatWorkStatus,
    val date: LocalDate,
    val startTime: LocalTime,
    val endTime: LocalTime
)
