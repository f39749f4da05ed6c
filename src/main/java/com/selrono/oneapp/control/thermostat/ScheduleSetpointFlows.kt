package com.selrono.oneapp.control.thermostat

import com.selrono.oneapp.value
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.thermostat.ThermostatSchedule

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

/**
 * Yields one device per view state where the device has loaded, even when the device itself is
 * unchanged.
 */
private fun Flow<ThermostatControlViewState>.devicesOf(): Flow<Device> =
    mapNotNull { it.device.value }

// Pairs the device id with its thermostat mode, or null when the schedule does not support that mode.
private fun Flow<Device>.idAndMode() = map { device ->
    device.id to device[Component.ThermostatMode]?.mode?.takeIf {
        ThermostatSchedule.supportedModes.contains(it)
    }
}
