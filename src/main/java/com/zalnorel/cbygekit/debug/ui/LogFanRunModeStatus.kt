/*
 * Logs a fan run mode status, which may be null, through the debug fragment's shared log.
 */
package com.zalnorel.cbygekit.debug.ui

import com.zalnorel.cbygekit.services.devices.datapoint.FanRunModeStatusDataPoint

suspend fun logFanRunModeStatus(point: FanRunModeStatusDataPoint?) {
    CoreDebugDevicesFragment.log.e("FanRunModeStatus: $point")
}
