/*
 * Applies OtaStatusFilter to an upstream stream of OTA status notifications, giving a flow that
 * carries only checking, versioned downloading and not-available failure states.
 */
package com.zalnorel.cbygekit.services.firmware

import com.zalnorel.cbygekit.services.devices.model.notification.OtaUpdateStatusNotification
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class OtaStatusFlow(
    private val upstream: Flow<OtaUpdateStatusNotification>
) : Flow<OtaUpdateStatusNotification> {
    override suspend fun collect(collector: FlowCollector<OtaUpdateStatusNotification>) {
        upstream.collect(
            OtaStatusFilter(collector)
        )
    }
}
