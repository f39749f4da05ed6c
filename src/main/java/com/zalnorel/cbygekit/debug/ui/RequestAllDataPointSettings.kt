/*
 * Requests every setting by passing the fragment's data point registry and the given manager to
 * requestAllSettings.
 */
package com.zalnorel.cbygekit.debug.ui

import com.zalnorel.cbygekit.debug.requestAllSettings
import com.zalnorel.cbygekit.services.devices.xlink.XlinkDeviceDataPointManager

internal suspend fun CoreDebugDevicesFragment.requestAllDataPointSettings(dataPointManager: XlinkDeviceDataPointManager) {
    requestAllSettings(dataPointRegistry, dataPointManager)
}
