/*
 * Builds, each time it is invoked, a text listing the read data points, each in short form,
 * followed by the manager's device id and type.
 */
package com.zalnorel.cbygekit.services.devices.xlink

import com.zalnorel.cbygekit.services.devices.datapoint.DataPoint
import com.zalnorel.cbygekit.services.devices.datapoint.DataPointEntry

private class DataPointsReadMessage(
    private val dataPoints : List<DataPointEntry<out DataPoint.Key<*>, DataPoint>>,
    private val manager: XlinkDeviceDataPointManager
) : () -> String {
    override fun invoke(): String {
        // An empty list still yields a message, with the list shown as [].
        return "Data points read: ${dataPoints.map {dataPointEntry -> dataPointEntry.toShortString() }} @ ${manager.deviceId} / ${manager.xlinkDeviceManager.deviceType}"
    }
}
