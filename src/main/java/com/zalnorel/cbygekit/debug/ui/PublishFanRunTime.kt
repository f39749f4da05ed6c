/*
 * Wraps the fan run time in a set data point and publishes it through the given manager.
 */
package com.zalnorel.cbygekit.debug.ui

import com.zalnorel.cbygekit.foundation.model.FanRunTime
import com.zalnorel.cbygekit.services.devices.DeviceDataPointManager
import com.zalnorel.cbygekit.services.devices.datapoint.FanRunTimeSetDataPoint

suspend fun publishFanRunTime(manager: DeviceDataPointManager, time: FanRunTime) {
    manager.publish(FanRunTimeSetDataPoint(time))
}
