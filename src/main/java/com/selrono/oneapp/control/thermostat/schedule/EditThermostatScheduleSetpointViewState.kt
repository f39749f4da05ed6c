/*
 * Holds what the screen for editing one thermostat schedule setpoint shows: the setpoint itself
 * (none by default), its start time and weekdays, the loaded schedule, the temperature units, a
 * deadband defaulting to 3, and a busy flag.
 */
package com.selrono.oneapp.control.thermostat.schedule

import com.selrono.oneapp.Async
import com.selrono.oneapp.BaseViewState
import com.selrono.oneapp.Uninitialized
import com.selrono.oneapp.domain.devices.model.TemperatureUnit
import com.selrono.oneapp.domain.devices.thermostat.ThermostatSchedule
import com.selrono.oneapp.domain.devices.thermostat.ThermostatScheduleSetpoint
import com.selrono.oneapp.domain.time.WeekDay
import java.time.LocalTime

data class EditThermostatScheduleSetpointViewState(
    val setpoint: ThermostatScheduleSetpoint? = null,
    val startTime: LocalTime,
    val days: Set<WeekDay> = emptySet(),
    val schedule: Async<ThermostatSchedule, Throwable> = Uninitialized,
    val temperatureUnits: TemperatureUnit? = null,
    val deadband: Float = 3f,
    val loading: Boolean = false
) : BaseViewState
