/*
 * Maps a device type's OTA type to a firmware update type, and builds a BleFirmwareUpdateInfo from
 * a server upgrade-task response.
 */
@file:JvmName("FirmwareUpdateInfoKt")

package com.zalnorel.cbygekit.services.firmware.model

import com.zalnorel.cbygekit.product.DeviceType
import com.zalnorel.cbygekit.product.OTAType
import com.zalnorel.cbygekit.services.firmware.FirmwareUpgradeTaskResponse

internal val DeviceType.firmwareUpdateType: FirmwareUpdateType
    get() {
        // There is no default branch: any OTA type other than MCU or WIFI fails with
        // IllegalStateException.
        return when (otaType) {
            OTAType.MCU -> FirmwareUpdateType.BLE
            OTAType.WIFI -> FirmwareUpdateType.WIFI
            else -> throw IllegalStateException("Unknown OTA type: $otaType")
        }
    }

/**
 * Named like the sealed class so calls read as a constructor, but it always returns the BLE
 * subtype, whatever the device's OTA type.
 */
@Suppress("FunctionName")
internal fun FirmwareUpdateInfo(
    deviceType: DeviceType,
    response: FirmwareUpgradeTaskResponse
): BleFirmwareUpdateInfo {
    return BleFirmwareUpdateInfo(
        deviceType = deviceType,
        id = response.id,
        name = response.name,
        description = response.description,
        targetVersion = FirmwareVersion(response.targetVersion, deviceType),
        targetFirmwareUrl = response.targetVersionUrl,
        targetFirmwareSize = response.targetVersionSize,
        targetFirmwareMd5 = response.targetVersionMd5
    )
}
