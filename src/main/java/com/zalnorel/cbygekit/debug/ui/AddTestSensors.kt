/*
 * Adds two fixed external sensors, pins 000332 and 000364, to the item's device through the
 * fragment's thermostat service, one call after the other.
 */
package com.zalnorel.cbygekit.debug.ui

import com.zalnorel.cbygekit.services.devices.model.ThermostatSensorModel

suspend fun addTestSensors(fragment: CoreDebugDevicesFragment, item: CoreDebugDevicesFragment.DeviceItem) {
    fragment.thermostatService.addSensor(
        item.deviceId,
        ThermostatSensorModel.ExternalSavantGenI("000332", "Sensor 332")
    )
    fragment.thermostatService.addSensor(
        item.deviceId,
        ThermostatSensorModel.ExternalSavantGenI("000364", "Sensor 364")
    )
}
