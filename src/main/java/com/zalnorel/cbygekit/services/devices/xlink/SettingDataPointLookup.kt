/*
 * Suspends until a data point update contains the given key and returns that entry's data point.
 */
package com.zalnorel.cbygekit.services.devices.xlink

import com.zalnorel.cbygekit.services.devices.datapoint.DataPoint

import kotlinx.coroutines.flow.first

internal suspend fun XlinkDeviceDataPointManager.awaitSettingDataPoint(
    key: DataPoint.Key<*>,
): DataPoint<*> {
    // first() throws NoSuchElementException if updates end without a match.
    val entry = KeyMatchingFlow(
        xlinkDeviceManager.observeDataPointUpdates(),
        key,
    ).first()
    return entry.dataPoint
}
