/*
 * Exposes an untyped upstream flow as a flow of OTA update status notifications by collecting it
 * through OtaNotificationFilter, so non-matching values never reach the collector.
 */
package com.zalnorel.cbygekit.services.firmware

import com.zalnorel.cbygekit.services.devices.model.notification.OtaUpdateStatusNotification
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class OtaNotificationFlow(
    private val upstream: Flow<Any?>
) : Flow<OtaUpdateStatusNotification> {

    override suspend fun collect(collector: FlowCollector<OtaUpdateStatusNotification>) {
        upstream.collect(
            OtaNotificationFilter(collector)
        )
    }
}
