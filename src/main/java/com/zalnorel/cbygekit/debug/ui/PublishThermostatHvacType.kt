/*
 * Wraps an HvacType in a ThermostatHvacTypeSetDataPoint and publishes it through the given
 * manager, suspending until that call returns.
 */
package com.zalnorel.cbygekit.debug.ui

import com.zalnorel.cbygekit.foundation.model.HvacType
import com.zalnorel.cbygekit.services.devices.DeviceDataPointManager
import com.zalnorel.cbygekit.services.devices.datapoint.ThermostatHvacTypeSetDataPoint

suspend fun publishThermostatHvacType(
    dataPointManager: DeviceDataPointManager,
    type: HvacType
) {
    dataPointManager.publish(ThermostatHvacTypeSetDataPoint(type))
}
