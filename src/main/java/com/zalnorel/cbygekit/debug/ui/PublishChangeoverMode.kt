/*
 * Wraps the chosen changeover mode in a heat pump set data point and publishes it through the
 * given manager.
 */
package com.zalnorel.cbygekit.debug.ui

import com.zalnorel.cbygekit.foundation.model.ChangeoverMode
import com.zalnorel.cbygekit.services.devices.DeviceDataPointManager
import com.zalnorel.cbygekit.services.devices.datapoint.HeatPumpChangeoverModeSetDataPoint

suspend fun publishChangeoverMode(manager: DeviceDataPointManager, mode: ChangeoverMode) {
    manager.publish(HeatPumpChangeoverModeSetDataPoint(mode))
}
