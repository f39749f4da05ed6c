/*
 * Maps OTA status notifications to the firmware version being downloaded, emitting null while
 * checking or after a failure.
 */
package com.zalnorel.cbygekit.services.firmware

import com.zalnorel.cbygekit.services.devices.model.notification.OtaUpdateStatus
import com.zalnorel.cbygekit.services.devices.model.notification.OtaUpdateStatusNotification
import kotlinx.coroutines.flow.FlowCollector

internal class FirmwareVersionCollector(
    private val collector: FlowCollector<String?>
) : FlowCollector<OtaUpdateStatusNotification> {
    override suspend fun emit(value: OtaUpdateStatusNotification) {
        collector.emit(
            when (val tValue = value.status) {
                is OtaUpdateStatus.Checking, is OtaUpdateStatus.Failed -> null
                is OtaUpdateStatus.Downloading -> tValue.firmwareVersion
                else -> error("Unexpected status: $tValue")
            }
        )
    }
}
