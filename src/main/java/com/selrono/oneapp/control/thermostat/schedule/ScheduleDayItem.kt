/*
 * Pairs one weekday with its schedule setpoints, which begin in the Loading state when none are
 * given.
 */
package com.selrono.oneapp.control.thermostat.schedule

import com.selrono.oneapp.Async
import com.selrono.oneapp.Loading
import com.selrono.oneapp.domain.devices.thermostat.ThermostatScheduleSetpoint
import com.selrono.oneapp.domain.time.WeekDay

data class ScheduleDayItem(val day: WeekDay, val setpoints: Async<List<ThermostatScheduleSetpoint>, Exception> = Loading)
