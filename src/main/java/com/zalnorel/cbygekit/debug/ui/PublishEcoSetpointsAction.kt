/*
 * Delegates to the shared debug helper that publishes eco temperature setpoints through the
 * manager.
 */
package com.zalnorel.cbygekit.debug.ui

import com.zalnorel.cbygekit.debug.publishEcoTemperatureSetpoints
import com.zalnorel.cbygekit.services.devices.DeviceDataPointManager

suspend fun publishEcoSetpointsAction(manager: DeviceDataPointManager) {
    publishEcoTemperatureSetpoints(manager)
}
