/*
 * Writes a WiFi-type firmware record for one device to the service's repository, with a null
 * update version and the timestamp given at construction.
 */
package com.zalnorel.cbygekit.services.firmware

import com.zalnorel.cbygekit.services.devices.model.DeviceModel
import com.zalnorel.cbygekit.services.firmware.model.FirmwareUpdateType

internal class StoreWifiVersionTask(
    private val service: FirmwareServiceDefault,
    private val device: DeviceModel,
    private val timestamp: Long,
) {
    suspend operator fun invoke() {
        service.firmwareRepository.storeWifiUpdateVersion(
            device = device,
            wifiUpdateVersion = null,
            timestamp = timestamp,
            updateType = FirmwareUpdateType.WIFI,
        )
    }
}
