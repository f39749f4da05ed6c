/*
 * Hands every hub firmware update status notification to FirmwareServiceDefault along with the
 * location given at construction. It emits nothing itself, so collecting its source only drives
 * the service's handling.
 */
package com.zalnorel.cbygekit.services.firmware

import com.zalnorel.cbygekit.services.devices.model.notification.HubFirmwareUpdateStatusNotification
import com.zalnorel.cbygekit.services.locations.LocationId
import kotlinx.coroutines.flow.FlowCollector

internal class HubFirmwareUpdateStatusCollector(
    private val service: FirmwareServiceDefault,
    private val locationId: LocationId,
): FlowCollector<HubFirmwareUpdateStatusNotification> {
    override suspend fun emit(value: HubFirmwareUpdateStatusNotification) {
        service.handleHubDeviceUpdateStatusNotification(locationId, value)
    }
}
