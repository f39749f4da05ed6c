/*
 * Logs a failure to observe the scene's devices through Timber and emits nothing to the collector.
 */
package com.selrono.oneapp.home.scenes

import com.selrono.oneapp.domain.devices.model.Device
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal suspend fun FlowCollector<List<Device>>.logObserveDevicesError(e: Throwable) {
  Timber.e(e, "Failed to observe devices for scene")
}
