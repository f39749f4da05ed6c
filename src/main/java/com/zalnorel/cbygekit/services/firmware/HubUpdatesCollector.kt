/*
 * Builds a collector that, for each hub firmware-updates notification, stores every listed
 * device's current and available firmware versions in the repository, tagged as hub updates. It
 * then removes stored updates for devices in the given list that the notification did not cover.
 * The hub itself, at the self mesh address, is resolved through the hub controller and must exist.
 * Other devices are looked up by location and mesh address, and a device that is not found is
 * logged as an error and skipped. Notifications whose summary status is unknown are ignored
 * entirely, so no cleanup runs for them.
 */
package com.zalnorel.cbygekit.services.firmware

import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.controller.HubDeviceController
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.devices.model.notification.HubFirmwareUpdatesNotification
import com.zalnorel.cbygekit.services.devices.model.notification.HubUpdateStatusType
import com.zalnorel.cbygekit.services.firmware.model.FirmwareUpdateType
import com.zalnorel.cbygekit.services.firmware.model.toFirmwareVersion
import com.zalnorel.cbygekit.services.locations.LocationId
import kotlinx.coroutines.flow.FlowCollector

@Suppress("ktlint:standard:function-naming")
internal fun HubUpdatesCollector(
    deviceIds: List<DeviceId>,
    firmwareService: FirmwareServiceDefault,
    hubController: HubDeviceController,
    locationId: LocationId
): FlowCollector<HubFirmwareUpdatesNotification> {
    return FlowCollector { notification ->
        if (notification.summary.status == HubUpdateStatusType.UNKNOWN) {
            return@FlowCollector
        }

        // All entries stored from one notification share this single timestamp.
        val firmwareUpdateTime = System.currentTimeMillis()
        val processedDeviceIds = mutableListOf<DeviceId>()
        var processedHub = false

        for (updateInfo in notification.updates) {
            val device = if (updateInfo.deviceAddress == MeshAddress.SELF) {
                if (processedHub) continue // only the first update for the hub is processed
                processedHub = true
                val hubDeviceId = hubController.deviceId
                // A missing hub throws IllegalStateException, which aborts the rest of this
                // notification, including the cleanup step.
                checkNotNull(firmwareService.deviceService.getDevice(hubDeviceId)) {
                    "Hub device not found: $hubDeviceId"
                }
            } else {
                val device = firmwareService.deviceService.lookupDevice(
                    locationId,
                    updateInfo.deviceAddress
                )
                if (device == null) {
                    FirmwareServiceDefault.log.e("Device not found: $updateInfo in $locationId")
                    continue
                }
                device
            }

            with(firmwareService.firmwareRepository) {
                storeFirmwareVersion(
                    device,
                    updateInfo.currentVersion.toFirmwareVersion(device.type),
                    timestamp = firmwareUpdateTime,
                    updateType = FirmwareUpdateType.HUB
                )
                storeWifiUpdateVersion(
                    device,
                    updateInfo.updateVersion.toFirmwareVersion(device.type),
                    timestamp = firmwareUpdateTime,
                    updateType = FirmwareUpdateType.HUB
                )
            }

            processedDeviceIds += device.id
        }

        // Cleanup updates of devices that weren't part of this notification
        val unprocessedDeviceIds = deviceIds - processedDeviceIds
        // For example, deviceIds [A, B, C] with A and C processed leaves [B] to remove; list
        // subtraction drops every occurrence of a processed id.
        if (unprocessedDeviceIds.isNotEmpty()) {
            firmwareService.firmwareRepository.removeDeviceUpdates(unprocessedDeviceIds)
        }
    }
}
