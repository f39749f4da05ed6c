/*
 * Builds, each time it is invoked, a text for one received data point in short form, followed by
 * the manager's device id and device type.
 */
package com.zalnorel.cbygekit.services.devices.xlink

import com.zalnorel.cbygekit.services.devices.datapoint.DataPointEntry

private class DataPointReceivedMessage(
    private val dataPoints: DataPointEntry<*, *>,
    private val manager: XlinkDeviceDataPointManager
) : () -> String {
    override fun invoke(): String {
        return "Data point received: ${dataPoints.toShortString()} @ ${manager.deviceId} / ${manager.xlinkDeviceManager.deviceType}"
    }
}
