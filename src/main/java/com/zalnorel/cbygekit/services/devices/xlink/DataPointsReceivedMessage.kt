/*
 * Builds, each time it is invoked, a text listing the received data point entries in short form,
 * followed by the manager's device id and type; an empty list prints as [].
 */
package com.zalnorel.cbygekit.services.devices.xlink

import com.zalnorel.cbygekit.services.devices.datapoint.DataPointEntry

private class DataPointsReceivedMessage(
    private val dataPoints: List<DataPointEntry<*, *>>,
    private val manager: XlinkDeviceDataPointManager
) : () -> String {
    override fun invoke(): String {
        return "Data points received: ${dataPoints.map {dataPointEntry -> dataPointEntry.toShortString()}} @ ${manager.deviceId} / ${manager.xlinkDeviceManager.deviceType}"
    }
}
