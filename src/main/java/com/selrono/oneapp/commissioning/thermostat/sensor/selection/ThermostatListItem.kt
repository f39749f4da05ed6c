package com.selrono.oneapp.commissioning.thermostat.sensor.selection

import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.home.adapter.DeviceControlItem

/**
 * name is empty when the device has no name; selected stays false unless a caller sets it.
 */
data class ThermostatListItem(
    val id: DeviceId,
    val name: String,
    val maxSensors: Boolean, // true if the thermostat already has the max # sensors assigned
    val state: DeviceControlItem.State,
    val selected: Boolean = false,
)
