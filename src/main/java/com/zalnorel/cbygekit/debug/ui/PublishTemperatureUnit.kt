/*
 * Wraps the chosen temperature unit in a set data point and publishes it through the given
 * manager.
 */
package com.zalnorel.cbygekit.debug.ui

import com.zalnorel.cbygekit.foundation.model.TemperatureUnit
import com.zalnorel.cbygekit.services.devices.DeviceDataPointManager
import com.zalnorel.cbygekit.services.devices.datapoint.TemperatureUnitSetDataPoint

suspend fun publishTemperatureUnit(manager: DeviceDataPointManager, unit: TemperatureUnit) {
    manager.publish(TemperatureUnitSetDataPoint(unit))
}
