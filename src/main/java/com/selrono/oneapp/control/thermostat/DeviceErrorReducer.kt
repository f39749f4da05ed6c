package com.selrono.oneapp.control.thermostat

import com.selrono.oneapp.Complete

/**
 * Sets the device state to a completed result with the given error
 */
internal class DeviceErrorReducer(private val error: Throwable) : Reducer<ThermostatControlViewState> {
    /**
     * Replaces any previous device value; ObserveDevicesStateCollector reacts when the error is
     * DeviceNotFound.
     */
    override fun invoke(prevState: ThermostatControlViewState): ThermostatControlViewState =
        prevState.copy(device = Complete.withError(error))
}
