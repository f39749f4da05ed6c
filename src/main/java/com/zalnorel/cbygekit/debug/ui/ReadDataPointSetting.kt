/*
 * Reads a single data point setting and discards the result, neither logging nor returning it.
 */
package com.zalnorel.cbygekit.debug.ui

import com.zalnorel.cbygekit.services.devices.datapoint.DataPoint
import com.zalnorel.cbygekit.services.devices.xlink.XlinkDeviceDataPointManager

@Suppress("unused")
internal suspend fun CoreDebugDevicesFragment.readDataPointSetting(
    dataPointManager: XlinkDeviceDataPointManager,
    key: DataPoint.Key<*>
) {
    dataPointManager.readSetting(key)
}
