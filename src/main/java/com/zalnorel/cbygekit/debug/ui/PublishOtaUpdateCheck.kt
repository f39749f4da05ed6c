/*
 * Publishes an OtaUpdateControlDataPoint with the CHECK action through the given data point
 * manager; it differs from the upgrade variant only in that action.
 */
package com.zalnorel.cbygekit.debug.ui

import com.zalnorel.cbygekit.services.devices.datapoint.OtaUpdateAction
import com.zalnorel.cbygekit.services.devices.datapoint.OtaUpdateControlDataPoint
import com.zalnorel.cbygekit.services.devices.xlink.XlinkDeviceDataPointManager

internal suspend fun CoreDebugDevicesFragment.publishOtaUpdateCheck(deviceDataPointManager: XlinkDeviceDataPointManager)  {
    val updateControlDataPoint = OtaUpdateControlDataPoint(OtaUpdateAction.CHECK)
    deviceDataPointManager.publish(updateControlDataPoint)
}
