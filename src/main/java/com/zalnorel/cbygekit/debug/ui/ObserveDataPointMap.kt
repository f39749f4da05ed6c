/*
 * Collects the manager's data point map flow and passes each emitted map to the fragment's logging
 * helper.
 */
package com.zalnorel.cbygekit.debug.ui

import androidx.lifecycle.lifecycleScope
import com.zalnorel.cbygekit.services.devices.xlink.XlinkDeviceDataPointManager
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal fun XlinkDeviceDataPointManager.observeDataPointMap(coreDebugDevicesFragment: CoreDebugDevicesFragment) {
    // Collection runs in the fragment's lifecycleScope, so it stops when that scope is cancelled.
    observeDataPointMap()
        .onEach { coreDebugDevicesFragment.logDataPointMap(it) }
        .launchIn(coreDebugDevicesFragment.lifecycleScope)
}
