/*
 * Logs a data point map's string form at info level.
 */
package com.zalnorel.cbygekit.debug.ui

import com.zalnorel.cbygekit.services.devices.datapoint.DataPointMap

internal fun CoreDebugDevicesFragment.logDataPointMap(map: DataPointMap) {
    CoreDebugDevicesFragment.log.i("Data points: $map")
}
