/*
 * Reducer that clears devices and setpoints together, leaving all other view-state fields
 * unchanged.
 */
package com.selrono.oneapp.control.thermostat

internal object ClearSetpointsReducer : Reducer<ThermostatControlViewState> {
    override fun invoke(
        prevState: ThermostatControlViewState
    ): ThermostatControlViewState {
        return prevState.copy(
            devices = null,
            setpoints = null
        )
    }
}
