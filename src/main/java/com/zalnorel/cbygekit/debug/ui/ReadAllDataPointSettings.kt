/*
 * Reads every registry key's setting in turn and logs each successful result.
 */
package com.zalnorel.cbygekit.debug.ui

import com.zalnorel.cbygekit.services.devices.datapoint.DataPoint
import com.zalnorel.cbygekit.services.devices.xlink.XlinkDeviceDataPointManager
import com.github.michaelbull.result.Ok

internal suspend fun CoreDebugDevicesFragment.readAllDataPointSettings(
    dataPointManager: XlinkDeviceDataPointManager
) {
    dataPointRegistry.getAllKeys().forEach {
        // Only keys with a named data point are read
        if (it.metaData.name == null) return@forEach
        // Each read suspends, so keys are read one at a time.
        val result = dataPointManager.readSetting(it)
        // Only Ok results are logged, and errors are dropped without a message.
        if (result is Ok) CoreDebugDevicesFragment.log.i("$it has been read: ${result.value}")
    }
}
