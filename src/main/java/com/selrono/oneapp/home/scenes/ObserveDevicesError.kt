/*
 * Logs a failure to observe devices through Timber as an error and emits nothing to the collector.
 */
package com.selrono.oneapp.home.scenes

import com.selrono.oneapp.domain.devices.model.Device
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

private suspend fun FlowCollector<List<Device>>.reportObserveDevicesError(e: Throwable) {
    Timber.e(e, "Failed to observe devices for scene")
}
