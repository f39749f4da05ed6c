/*
 * Reducer that sets selectedDeviceId to the given id, but keeps the previous selection when the id
 * is null.
 */
package com.selrono.oneapp.control.thermostat

import com.selrono.oneapp.domain.devices.model.DeviceId

internal class UpdateSelectedDeviceReducer(private val updatedId: DeviceId?): Reducer<ThermostatControlViewState> {
    override fun invoke(prevState: ThermostatControlViewState): ThermostatControlViewState =
        prevState.copy(
            selectedDeviceId = updatedId ?: prevState.selectedDeviceId
        )
}
