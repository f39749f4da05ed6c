/*
 * Reducer that stores the given device list in the state as a successful Complete result; an empty
 * list is still recorded as success.
 */
package com.selrono.oneapp.control.thermostat

import com.selrono.oneapp.Complete
import com.selrono.oneapp.domain.devices.model.Device

object RestoreDevicesUpdate : (ThermostatControlViewState, List<Device>) -> ThermostatControlViewState {

    override fun invoke(state: ThermostatControlViewState, devices: List<Device>): ThermostatControlViewState {
        return state.copy(devices = Complete.withSuccess(devices))
    }
}
