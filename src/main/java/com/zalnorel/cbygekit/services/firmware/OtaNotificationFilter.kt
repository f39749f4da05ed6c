/*
 * Narrows an untyped value stream to OTA update status notifications, forwarding only values of
 * that type and silently dropping everything else, null included.
 */
package com.zalnorel.cbygekit.services.firmware

import com.zalnorel.cbygekit.services.devices.model.notification.OtaUpdateStatusNotification
import kotlinx.coroutines.flow.FlowCollector

internal class OtaNotificationFilter(
    private val collector: FlowCollector<OtaUpdateStatusNotification>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is OtaUpdateStatusNotification) {
            collector.emit(value)
        }
    }
}
