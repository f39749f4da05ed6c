/*
 * Reducer that fills the active and next schedule setpoints from a schedule, mode and device time,
 * keeping all other state fields.
 */
package com.selrono.oneapp.control.thermostat

import com.selrono.oneapp.domain.devices.thermostat.getActiveSetpoint
import com.selrono.oneapp.domain.devices.thermostat.getNextSetpoint

class ScheduleSetpointsStateUpdate(
    private val data: ThermostatScheduleDateTime
) : (ThermostatControlViewState) -> ThermostatControlViewState {

    /**
     * When dateTime is null, both setpoints are set to null, which clears any values from an
     * earlier update rather than keeping them.
     */
    override fun invoke(state: ThermostatControlViewState): ThermostatControlViewState {
        return state.copy(
            activeScheduleSetpoint = data.dateTime?.let { data.schedule.getActiveSetpoint(it, data.mode) },
            nextScheduleSetpoint = data.dateTime?.let { data.schedule.getNextSetpoint(it, data.mode) }
        )
    }

}
