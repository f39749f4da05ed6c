/*
 * Requests setting data points that the device has not yet reported, waiting for a connection
 * first.
 */
package com.zalnorel.cbygekit.services.devices.xlink

import com.zalnorel.cbygekit.services.devices.datapoint.DataPoint
import com.zalnorel.cbygekit.services.devices.model.isConnected

import kotlinx.coroutines.flow.first

internal suspend fun XlinkDeviceDataPointManager.requestMissingSettings(
    keys: List<DataPoint.Key<*>>,
) {
    // Keeps SETTING-role keys absent from the current map, e.g. settings A and B with B known
    // gives [A].
    val missingSettings = keys.asSequence()
        .filter { it.metaData.role == DataPoint.Role.SETTING }
        .minus(dataPointMapHolder.map.keys)
        .toList()
    if (missingSettings.isEmpty()) return
    // Wait until the device is connected before requesting.
    observeConnectionState().first { it.isConnected(false) }
    requestSettings(missingSettings)
}
