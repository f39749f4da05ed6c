/*
 * Publishes an AutoOtaUpdateSetDataPoint holding true through the given data point manager; the
 * disabled variant sends false.
 */
package com.zalnorel.cbygekit.debug.ui

import com.zalnorel.cbygekit.services.devices.datapoint.AutoOtaUpdateSetDataPoint
import com.zalnorel.cbygekit.services.devices.xlink.XlinkDeviceDataPointManager

internal suspend fun CoreDebugDevicesFragment.publishAutoOtaUpdateEnabled(deviceDataPointManager: XlinkDeviceDataPointManager)  {
    val autoUpdateDataPoint = AutoOtaUpdateSetDataPoint(true)
    deviceDataPointManager.publish(autoUpdateDataPoint)
}
