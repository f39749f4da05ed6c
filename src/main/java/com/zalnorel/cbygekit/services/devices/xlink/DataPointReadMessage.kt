/*
 * Builds, each time it is invoked, a text for one read data point in short form, followed by the
 * manager's device id and type.
 */
package com.zalnorel.cbygekit.services.devices.xlink

import com.zalnorel.cbygekit.services.devices.datapoint.DataPoint
import com.zalnorel.cbygekit.services.devices.datapoint.DataPointEntry

private class DataPointReadMessage(
    private val dataPoints : List<DataPointEntry<out DataPoint.Key<*>, DataPoint>>,
    private val manager: XlinkDeviceDataPointManager
) : () -> String {
    override fun invoke(): String {
        // single() throws if the list is empty or holds more than one entry.
        return "Data point read: ${dataPoints.single().toShortString()} @ ${manager.deviceId} / ${manager.xlinkDeviceManager.deviceType}"
    }
}
