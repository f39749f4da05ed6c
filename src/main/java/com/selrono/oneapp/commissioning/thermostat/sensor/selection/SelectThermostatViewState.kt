/*
 * Holds the thermostat rows shown and the id of the chosen one, which is null until an item is
 * selected.
 */
package com.selrono.oneapp.commissioning.thermostat.sensor.selection

import com.selrono.oneapp.BaseViewState
import com.selrono.oneapp.domain.devices.model.DeviceId

data class SelectThermostatViewState(
    val items: List<ThermostatListItem> = emptyList(),
    val selectedDeviceId: DeviceId? = null,
) : BaseViewState
