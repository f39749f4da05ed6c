/*
 * Builds, each time it is invoked, a text announcing one data point being published; single()
 * throws unless the list holds exactly one element.
 */
package com.zalnorel.cbygekit.services.devices.xlink

import com.zalnorel.cbygekit.services.devices.datapoint.DataPoint

private class PublishingDataPointMessage(
    private val dataPoint: List<DataPoint>,
    private val manager: XlinkDeviceDataPointManager
) : () -> String {
    override fun invoke(): String {
        return "Publishing data point: ${dataPoint.single()} @ ${manager.deviceId} / ${manager.xlinkDeviceManager.deviceType}..."
    }
}
