/*
 * Distinguishes three temperature sources: all sensors, the internal sensor, or one external
 * sensor given by its DeviceId.
 */
package com.selrono.oneapp.domain.devices.thermostat

import com.selrono.oneapp.domain.devices.model.DeviceId

sealed class TemperatureReadMethod {
    object AllSensors: TemperatureReadMethod()
    object InternalSensor: TemperatureReadMethod()
    data class ExternalSensor(val sensorId: DeviceId): TemperatureReadMethod()
}
