/*
 * Forwards OTA status notifications only for selected states: checking always, downloading only
 * once a firmware version is known, and failed only when the error is NOT_AVAILABLE. Every other
 * status or failure is dropped.
 */
package com.zalnorel.cbygekit.services.firmware

import com.zalnorel.cbygekit.services.devices.exception.FirmwareUpdateError
import com.zalnorel.cbygekit.services.devices.model.notification.OtaUpdateStatus
import com.zalnorel.cbygekit.services.devices.model.notification.OtaUpdateStatusNotification
import kotlinx.coroutines.flow.FlowCollector

internal class OtaStatusFilter(
    private val collector: FlowCollector<OtaUpdateStatusNotification>
) : FlowCollector<OtaUpdateStatusNotification> {
    override suspend fun emit(value: OtaUpdateStatusNotification) {
        // Binding the status lets each branch smart-cast it and read that state's own fields.
        when (val status = value.status) {
            is OtaUpdateStatus.Checking -> collector.emit(value)
            is OtaUpdateStatus.Downloading -> if (status.firmwareVersion != null) {
                collector.emit(value)
            }

            is OtaUpdateStatus.Failed -> if (status.error == FirmwareUpdateError.NOT_AVAILABLE) {
                collector.emit(value)
            }

            else -> {} // no-op
        }
    }
}
