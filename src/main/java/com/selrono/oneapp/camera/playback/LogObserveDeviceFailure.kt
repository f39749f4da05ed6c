/*
 * Device counterpart of logObserveClipsFailure: it logs the error through Timber and emits nothing
 * downstream.
 */
package com.selrono.oneapp.camera.playback

import com.selrono.oneapp.domain.devices.model.Device
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal fun FlowCollector<Device>.logObserveDeviceFailure(e: Throwable) {
    Timber.e(e, "Failed to observe device")
}
