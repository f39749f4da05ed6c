/*
 * Serves as an error handler for a hub notification flow: it logs the failure and emits nothing to
 * the collector, so the error is not passed on.
 */
package com.zalnorel.cbygekit.services.firmware

import com.zalnorel.cbygekit.services.devices.exception.DeviceCommandResultTimeoutException
import com.zalnorel.cbygekit.services.devices.model.notification.HubFirmwareUpdatesNotification
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.FlowCollector

/** Logs hub query failures; timeouts are expected and only logged verbosely. */
internal class HubFirmwareUpdatesErrorHandler :
    suspend (FlowCollector<HubFirmwareUpdatesNotification>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<HubFirmwareUpdatesNotification>, e: Throwable) {
        // Both kinds of timeout count as expected, so they get only a verbose line with the
        // message and no stack trace.
        if (e is DeviceCommandResultTimeoutException || e is TimeoutCancellationException) {
            FirmwareServiceDefault.log.v("Hub firmware updates query exception: ${e.message}")
        } else {
            FirmwareServiceDefault.log.e(e, "Hub firmware updates query exception")
        }
    }
}
