package com.zalnorel.cbygekit.foundation.wifi

import com.zalnorel.cbygekit.foundation.Logging
import com.zalnorel.cbygekit.product.DeviceType
import com.zalnorel.cbygekit.services.devices.DeviceService
import com.zalnorel.cbygekit.services.devices.command.QueryFirmwareVersionCommand
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.firmware.model.toFirmwareVersion
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok

class BuggyWifiReportingDeviceUseCase(private val deviceService: DeviceService) {

    companion object {
        private val log = Logging.getLogger("BuggyWifiReportingDeviceUseCase")
    }

    /**
     * Check if device has known WiFi connection reporting issue.
     * @param deviceId device ID.
     * @param deviceType device type.
     * @return `true` if the device firmware is older than the known buggy version,
     * `false` if it is not or no buggy version is known for the device type,
     * `null` if the firmware version could not be read.
     * */
    suspend fun hasKnownConnectionReportingBug(deviceId: DeviceId, deviceType: DeviceType): Boolean? {
        val uncommissionedDeviceController =
            deviceService.getUncommissionedDeviceController(deviceId, deviceType)
        val buggyVersionStr = DeviceType.buggyConnectionReportingDevices[deviceType]
        // Types with no entry in buggyConnectionReportingDevices return false here, before any
        // firmware query is sent.
        val buggyVersion = buggyVersionStr?.toFirmwareVersion(deviceType) ?: return false
        val firmwareVersionResult =
            uncommissionedDeviceController.sendCommand(QueryFirmwareVersionCommand())
        // A failed query is only logged; the null below means "unknown", which callers must not
        // treat as "no bug".
        if (firmwareVersionResult is Err) {
            log.e(firmwareVersionResult.error, "Can't get firmware version @ $deviceId / $deviceType")
        }
        val currentVersion = when (firmwareVersionResult) {
            is Ok -> firmwareVersionResult.value.firmwareVersion.toFirmwareVersion(deviceType)
            is Err -> null
        } ?: return null
        // Strict comparison: a device already running exactly the listed version is reported as
        // unaffected.
        val hasBug = currentVersion < buggyVersion
        if (hasBug) {
            log.i("Device $deviceType with version $currentVersion has known WiFi connection reporting issue")
        }
        return hasBug
    }

}
