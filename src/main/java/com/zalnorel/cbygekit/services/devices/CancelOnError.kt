package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.services.devices.model.DeviceRecord
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector

/**
 * A class that cancels the given scope.
 *
 * @property scope The CoroutineScope to cancel.
 */
internal class CancelOnError(
    private val scope: CoroutineScope
) {
    /**
     * Cancels [scope].
     *
     * @param collector The [FlowCollector] of the devices.
     * @param cause The [Throwable] passed along.
     */
    suspend operator fun invoke(
        collector: FlowCollector<Collection<DeviceRecord?>>,
        cause: Throwable
    ) {
        // This cancels every coroutine in scope on any error. Neither the collector nor the cause
        // is used.
        scope.cancel()
    }
}
