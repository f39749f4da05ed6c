package com.zalnorel.cbygekit.services.firmware

import com.zalnorel.cbygekit.services.devices.model.DeviceModel

/**
 * Clears the stored Wi-Fi update version for the given device.
 */
internal class HubUpdateStateClearer(
    private val firmwareService: FirmwareServiceDefault,
    private val device: DeviceModel,
) {
    /**
     * The device is fixed at construction, so every call clears the same MAC.
     */
    suspend operator fun invoke() {
        firmwareService
            .firmwareRepository
            .clearWifiUpdateVersion(device.mac, true)
    }
}
