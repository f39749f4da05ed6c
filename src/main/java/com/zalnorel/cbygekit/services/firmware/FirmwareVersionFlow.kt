/*
 * Turns OTA status notifications into nullable firmware versions by collecting the source through
 * FirmwareVersionCollector on every collect.
 */
package com.zalnorel.cbygekit.services.firmware

import com.zalnorel.cbygekit.services.devices.model.notification.OtaUpdateStatusNotification
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FirmwareVersionFlow(
    private val flow: Flow<OtaUpdateStatusNotification>
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        flow.collect(FirmwareVersionCollector(collector))
    }
}
