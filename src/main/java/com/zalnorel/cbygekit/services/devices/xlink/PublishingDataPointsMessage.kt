/*
 * Builds, each time it is invoked, a text announcing data points being published, printing the
 * whole list through its own toString rather than short forms.
 */
package com.zalnorel.cbygekit.services.devices.xlink

import com.zalnorel.cbygekit.services.devices.datapoint.DataPoint

private class PublishingDataPointsMessage(
    private val dataPoint: List<DataPoint>,
    private val manager: XlinkDeviceDataPointManager
) : () -> String {
    override fun invoke(): String {
        return "Publishing data points: $dataPoint @ ${manager.deviceId} / ${manager.xlinkDeviceManager.deviceType}..."
    }
}
