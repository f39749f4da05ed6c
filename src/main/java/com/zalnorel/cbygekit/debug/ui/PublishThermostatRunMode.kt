/*
 * Wraps a ThermostatRunMode in a ThermostatRunModeSetDataPoint and publishes it through the given
 * manager; it returns nothing, and errors from publish propagate to the caller.
 */
package com.zalnorel.cbygekit.debug.ui

import com.zalnorel.cbygekit.foundation.model.ThermostatRunMode
import com.zalnorel.cbygekit.services.devices.DeviceDataPointManager
import com.zalnorel.cbygekit.services.devices.datapoint.ThermostatRunModeSetDataPoint

suspend fun publishThermostatRunMode(
    dataPointManager: DeviceDataPointManager,
    mode: ThermostatRunMode
) {
    dataPointManager.publish(ThermostatRunModeSetDataPoint(mode))
}
