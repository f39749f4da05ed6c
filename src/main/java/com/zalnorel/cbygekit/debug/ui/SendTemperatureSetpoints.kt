/*
 * Delegates to the shared debug helper that publishes temperature setpoints through the given
 * manager.
 */
package com.zalnorel.cbygekit.debug.ui

import com.zalnorel.cbygekit.debug.publishTemperatureSetpoints
import com.zalnorel.cbygekit.services.devices.DeviceDataPointManager

suspend fun sendTemperatureSetpoints(manager: DeviceDataPointManager) {
    publishTemperatureSetpoints(manager)
}
