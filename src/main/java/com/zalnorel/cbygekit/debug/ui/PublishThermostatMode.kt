/*
 * Wraps a thermostat mode in a ThermostatModeSetDataPoint and publishes it through the given
 * manager; errors from publish are not caught here.
 */
package com.zalnorel.cbygekit.debug.ui

import com.zalnorel.cbygekit.foundation.model.ThermostatMode
import com.zalnorel.cbygekit.services.devices.DeviceDataPointManager
import com.zalnorel.cbygekit.services.devices.datapoint.ThermostatModeSetDataPoint

suspend fun publishThermostatMode(
    dataPointManager: DeviceDataPointManager,
    mode: ThermostatMode
) {
    dataPointManager.publish(ThermostatModeSetDataPoint(mode))
}
