/*
 * Display data for one thermostat sensor cell; name, temperature and unit may be null, and the
 * adapter covers missing temperature and unit.
 */
package com.selrono.oneapp.home.adapter.thermostat

import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.devices.model.Temperature
import com.selrono.oneapp.domain.devices.model.TemperatureUnit

data class ThermostatSensorItem(
    val id: DeviceId,
    val name: String?,
    val temperature: Temperature?,
    val temperatureUnit: TemperatureUnit?,

    val isActive: Boolean,
    val isInternal: Boolean
)
