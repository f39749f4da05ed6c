/*
 * Holds one firmware update's target version, download details and timestamp for a device type,
 * and builds it from BLE update info with a caller-supplied timestamp.
 */
package com.zalnorel.cbygekit.services.firmware.entity

import com.zalnorel.cbygekit.product.DeviceType
import com.zalnorel.cbygekit.services.firmware.model.BleFirmwareUpdateInfo
import com.zalnorel.cbygekit.services.firmware.model.FirmwareVersion

data class FirmwareUpdateEntity(
    val deviceType: DeviceType,
    val updateVersion: FirmwareVersion,
    val updateTimestamp: Long,
    val firmwareUrl: String,
    val firmwareSize: Int,
    val firmwareMd5: String,
)


/**
 * Copies each target field from the receiver one-to-one; only the timestamp comes from the caller.
 */
fun BleFirmwareUpdateInfo.toFirmwareUpdateEntity(
    timestamp: Long,
) = FirmwareUpdateEntity(
    deviceType = deviceType,
    updateVersion = targetVersion,
    updateTimestamp = timestamp,
    firmwareUrl = targetFirmwareUrl,
    firmwareSize = targetFirmwareSize,
    firmwareMd5 = targetFirmwareMd5,
)
