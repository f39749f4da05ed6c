/*
 * State reducer that returns a copy of the view state with only deviceId replaced by the
 * constructor value, leaving every other field unchanged.
 */
package com.selrono.oneapp.control.thermostat

import com.selrono.oneapp.domain.devices.model.DeviceId

class DeviceIdUpdate(private val deviceId: DeviceId) : (ThermostatControlViewState) -> ThermostatControlViewState {

    override fun invoke(updateState: ThermostatControlViewState): ThermostatControlViewState {
        return updateState.copy(deviceId = deviceId)
    }

}
