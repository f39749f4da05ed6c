/*
 * Reverses addTestSensors by removing the same two pins from the item's device, each removal
 * finishing before the next starts.
 */
package com.zalnorel.cbygekit.debug.ui

import com.zalnorel.cbygekit.services.devices.model.ThermostatExternalSensorId

suspend fun removeTestSensors(fragment: CoreDebugDevicesFragment, item: CoreDebugDevicesFragment.DeviceItem) {
    fragment.thermostatService.removeSensor(item.deviceId, ThermostatExternalSensorId.Pin("000332"))
    fragment.thermostatService.removeSensor(item.deviceId, ThermostatExternalSensorId.Pin("000364"))
}
