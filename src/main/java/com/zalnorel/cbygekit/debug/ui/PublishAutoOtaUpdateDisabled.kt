/*
 * Publishes an AutoOtaUpdateSetDataPoint holding false through the given data point manager; the
 * enabled variant sends true instead.
 */
package com.zalnorel.cbygekit.debug.ui

import com.zalnorel.cbygekit.services.devices.datapoint.AutoOtaUpdateSetDataPoint
import com.zalnorel.cbygekit.services.devices.xlink.XlinkDeviceDataPointManager

internal suspend fun CoreDebugDevicesFragment.publishAutoOtaUpdateDisabled(deviceDataPointManager: XlinkDeviceDataPointManager)  {
    val autoUpdateDataPoint = AutoOtaUpdateSetDataPoint(false)
    deviceDataPointManager.publish(autoUpdateDataPoint)
}
