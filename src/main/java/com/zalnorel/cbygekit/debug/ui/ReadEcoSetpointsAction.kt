/*
 * Debug action that hands the manager to the shared eco temperature setpoint reader.
 */
package com.zalnorel.cbygekit.debug.ui

import com.zalnorel.cbygekit.debug.readEcoTemperatureSetpoints
import com.zalnorel.cbygekit.services.devices.DeviceDataPointManager

suspend fun readEcoSetpointsAction(manager: DeviceDataPointManager) {
    readEcoTemperatureSetpoints(manager)
}
