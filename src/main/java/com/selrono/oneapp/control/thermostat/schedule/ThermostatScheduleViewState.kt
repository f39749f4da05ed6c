/*
 * Immutable state for the thermostat schedule screen: the device, the schedule load state, the
 * selected mode and day, a loading flag, and temperature units that stay null until set.
 */
package com.selrono.oneapp.control.thermostat.schedule

import com.selrono.oneapp.Async
import com.selrono.oneapp.BaseViewState
import com.selrono.oneapp.Uninitialized
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.devices.model.TemperatureUnit
import com.selrono.oneapp.domain.devices.model.ThermostatMode
import com.selrono.oneapp.domain.devices.thermostat.ThermostatSchedule
import com.selrono.oneapp.domain.time.WeekDay
import com.selrono.oneapp.domain.time.allStartingFrom

data class ThermostatScheduleViewState(
    val deviceId: DeviceId,
    val schedule: Async<ThermostatSchedule, Throwable> = Uninitialized,
    val scheduleModes: List<ThermostatMode> = listOf(ThermostatMode.AUTO, ThermostatMode.COOL, ThermostatMode.HEAT),
    val selectedMode: ThermostatMode = scheduleModes.first(),
    val selectedDay: WeekDay = allDays.first(),
    val loading: Boolean = false,
    val temperatureUnits: TemperatureUnit? = null
) : BaseViewState {
    companion object {
        /**
         * Monday-first list of days shared by all instances, which also supplies the default
         * selectedDay.
         */
        val allDays: List<WeekDay> = WeekDay.allStartingFrom(WeekDay.Monday)
    }
}
