/*
 * Subscribes to fan run mode status updates from the manager and logs each one as it arrives.
 * Collection runs in the fragment's lifecycle scope, so it stops when that scope is cancelled.
 */
package com.zalnorel.cbygekit.debug.ui

import androidx.lifecycle.lifecycleScope

import com.zalnorel.cbygekit.services.devices.DeviceDataPointManager
import com.zalnorel.cbygekit.services.devices.datapoint.FanRunModeStatusDataPoint

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

fun observeFanRunModeStatus(manager: DeviceDataPointManager, fragment: CoreDebugDevicesFragment) {
    manager.observe(FanRunModeStatusDataPoint.Key)
        .onEach(::logFanRunModeStatus)
        .launchIn(fragment.lifecycleScope)
}
