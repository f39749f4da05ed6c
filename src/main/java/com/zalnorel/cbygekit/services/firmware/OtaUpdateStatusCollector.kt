/*
 * Keeps the firmware repository's stored Wi-Fi update version in step with a device's OTA update
 * status data point. Each change is stamped with the current wall-clock time in milliseconds.
 */
package com.zalnorel.cbygekit.services.firmware

import com.zalnorel.cbygekit.services.devices.datapoint.OtaUpdateStatus
import com.zalnorel.cbygekit.services.devices.datapoint.OtaUpdateStatusDataPoint
import com.zalnorel.cbygekit.services.devices.model.DeviceModel
import com.zalnorel.cbygekit.services.firmware.model.FirmwareUpdateType

internal class OtaUpdateStatusCollector(
    private val service: FirmwareServiceDefault,
    private val device: DeviceModel,
) {
    suspend operator fun invoke(point: OtaUpdateStatusDataPoint?) {
        // Available stores its version as a WIFI update. NoUpdate or AutoUpdate clears the entry
        // for the device's MAC. A null point gives a null status and, like any other status,
        // reaches the empty else branch.
        when (val otaUpdateStatus = point?.otaUpdateStatus) {
            is OtaUpdateStatus.Available ->
                service.firmwareRepository.storeWifiUpdateVersion(
                    device,
                    otaUpdateStatus.firmwareVersion,
                    System.currentTimeMillis(),
                    FirmwareUpdateType.WIFI,
                )
            is OtaUpdateStatus.NoUpdate, is OtaUpdateStatus.AutoUpdate ->
                service.firmwareRepository.clearWifiUpdateVersion(
                    device.mac,
                    false,
                    System.currentTimeMillis(),
                )
            else -> {}
        }
    }
}
