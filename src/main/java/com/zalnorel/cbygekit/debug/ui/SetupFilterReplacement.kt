/*
 * Receiver-style wrapper that hands this data point manager to setupFilterReplacementMethod.
 */
package com.zalnorel.cbygekit.debug.ui

import com.zalnorel.cbygekit.debug.setupFilterReplacementMethod
import com.zalnorel.cbygekit.services.devices.DeviceDataPointManager

internal suspend fun DeviceDataPointManager.setupFilterReplacement() {
    setupFilterReplacementMethod(this)
}
