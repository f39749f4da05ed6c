@file:JvmName("ThermostatSensorAdapterKt")

package com.selrono.oneapp.home.adapter.thermostat

import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.name
import com.selrono.oneapp.domain.devices.model.isThermostatInternalSensor

fun Device.mapToSensorItems(): List<ThermostatSensorItem> {
    // A sensor without an in-use component counts as not in use.
    val isActive: (Device) -> Boolean = { sensor -> sensor.get(Component.ThermostatSensorInUse.Key)?.isActive ?: false }
    val sensors = this.get(Component.ThermostatSensors.Key)?.sensors.orEmpty()

    // Determine if each sensor should be displayed as active. If all sensors are in use,
    // none of them is shown as active.
    val allActive = sensors.isNotEmpty() && sensors.all(isActive)

    return sensors.map { sensor ->
        ThermostatSensorItem(
            id = sensor.id,
            name = sensor.name,
            temperature = sensor.get(Component.Temperature.Key)?.temperature,
            temperatureUnit = get(Component.TemperatureUnit.Key)?.unit,
            isActive = !allActive && isActive(sensor),
            isInternal = sensor.model.isThermostatInternalSensor
        )
    }
}
