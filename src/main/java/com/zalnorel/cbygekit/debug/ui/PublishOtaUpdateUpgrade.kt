/*
 * Publishes an OtaUpdateControlDataPoint with the UPGRADE action through the given data point
 * manager; apart from this action it matches the check variant line for line.
 */
package com.zalnorel.cbygekit.debug.ui

import com.zalnorel.cbygekit.services.devices.datapoint.OtaUpdateAction
import com.zalnorel.cbygekit.services.devices.datapoint.OtaUpdateControlDataPoint
import com.zalnorel.cbygekit.services.devices.xlink.XlinkDeviceDataPointManager

internal suspend fun CoreDebugDevicesFragment.publishOtaUpdateUpgrade(deviceDataPointManager: XlinkDeviceDataPointManager)  {
    val updateControlDataPoint = OtaUpdateControlDataPoint(OtaUpdateAction.UPGRADE)
    deviceDataPointManager.publish(updateControlDataPoint)
}
