package com.zalnorel.cbygekit.debug.ui

import com.zalnorel.cbygekit.services.devices.DeviceDataPointManager
import com.zalnorel.cbygekit.services.devices.datapoint.ThermostatEarlyOnSetDataPoint

/**
 * Any index other than 0, including negative ones, publishes early-on off.
 */
suspend fun publishThermostatEarlyOn(manager: DeviceDataPointManager, index: Int) {
    // The first menu choice turns early-on on, any other turns it off.
    manager.publish(ThermostatEarlyOnSetDataPoint(index == 0))
}
