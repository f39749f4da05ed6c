/*
 * Delegates to the shared debug helper that reads temperature setpoints through the given manager.
 */
package com.zalnorel.cbygekit.debug.ui

import com.zalnorel.cbygekit.debug.readTemperatureSetpoints
import com.zalnorel.cbygekit.services.devices.DeviceDataPointManager

suspend fun readSetpointsAction(manager: DeviceDataPointManager) {
    readTemperatureSetpoints(manager)
}
