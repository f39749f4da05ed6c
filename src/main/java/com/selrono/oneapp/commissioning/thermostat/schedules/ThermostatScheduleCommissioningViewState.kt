/*
 * Holds the screen state for thermostat schedule commissioning. It pairs the result of saving a
 * schedule with the setpoints still being edited.
 */
package com.selrono.oneapp.commissioning.thermostat.schedules

import android.os.Bundle
import com.selrono.oneapp.Async
import com.selrono.oneapp.BaseViewState
import com.selrono.oneapp.Uninitialized
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.devices.model.ThermostatMode
import com.selrono.oneapp.domain.devices.thermostat.ThermostatSchedule
import com.selrono.oneapp.domain.devices.thermostat.ThermostatScheduleSetpoint

/**
 * Both fields start empty. Each mode and TimeOfDay pair maps to at most one setpoint.
 */
data class ThermostatScheduleCommissioningViewState (
    val savedSchedule: Async<ThermostatSchedule, OneAppError> = Uninitialized,
    val scheduleInProgress: Map<Pair<ThermostatMode, TimeOfDay>, ThermostatScheduleSetpoint> = mapOf()
) : BaseViewState
