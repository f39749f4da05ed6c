/*
 * Screen state holding the single schedule setpoint being edited, which the view model replaces on
 * each change.
 */
package com.selrono.oneapp.commissioning.thermostat.schedules

import com.selrono.oneapp.BaseViewState
import com.selrono.oneapp.domain.devices.thermostat.ThermostatScheduleSetpoint

data class AddThermostatScheduleSetpointCommissioningViewState(val setpoint: ThermostatScheduleSetpoint) : BaseViewState
