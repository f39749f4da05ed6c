/*
 * Wraps a fan mode in a FanModeSetDataPoint and publishes it through the given manager, suspending
 * until publish returns.
 */
package com.zalnorel.cbygekit.debug.ui

import com.zalnorel.cbygekit.foundation.model.FanMode
import com.zalnorel.cbygekit.services.devices.DeviceDataPointManager
import com.zalnorel.cbygekit.services.devices.datapoint.FanModeSetDataPoint

suspend fun publishFanMode(
    dataPointManager: DeviceDataPointManager,
    mode: FanMode
) {
    dataPointManager.publish(FanModeSetDataPoint(mode))
}
