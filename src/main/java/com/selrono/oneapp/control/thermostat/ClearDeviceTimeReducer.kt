/*
 * Reducer that returns the previous view state with deviceTime reset to null.
 */
package com.selrono.oneapp.control.thermostat

internal object ClearDeviceTimeReducer : Reducer<ThermostatControlViewState> {
    override fun invoke(prevState: ThermostatControlViewState): ThermostatControlViewState =
        prevState.copy(deviceTime = null)
}
