package com.zalnorel.cbygekit.services.firmware

import com.zalnorel.cbygekit.foundation.GEError
import com.zalnorel.cbygekit.foundation.GEErrorCode
import com.zalnorel.cbygekit.services.firmware.entity.DeviceFirmwareUpdateEntity
import com.zalnorel.cbygekit.services.firmware.model.FirmwareUpdateType
import com.zalnorel.cbygekit.services.firmware.model.FirmwareVersion

/**
 * Maps any failure to a GetLatestFirmwareUpdateInfoError. A throwable that is not a GEError and
 * has no message becomes Unknown with an empty description.
 */
internal fun Throwable.toQueryFirmwareUpgradeInfoError(): FirmwareService.GetLatestFirmwareUpdateInfoError {
    return when (this) {
        is GEError -> when (code) {
            GEErrorCode.DeviceDoesNotExist -> FirmwareService.GetLatestFirmwareUpdateInfoError.DeviceDoesNotExist()
            GEErrorCode.UpgradingTaskDoesNotExist -> FirmwareService.GetLatestFirmwareUpdateInfoError.UpgradingTaskDoesNotExist()
            is GEErrorCode.HTTPError -> FirmwareService.GetLatestFirmwareUpdateInfoError.HttpError(description)
            else -> FirmwareService.GetLatestFirmwareUpdateInfoError.Unknown(description)
        }
        else -> FirmwareService.GetLatestFirmwareUpdateInfoError.Unknown(message ?: "")
    }
}

internal fun DeviceFirmwareUpdateEntity.getUpdateVersion(): FirmwareVersion? {
    return when (updateType) {
        FirmwareUpdateType.BLE -> bleUpdateVersion
        FirmwareUpdateType.WIFI -> wifiUpdateVersion
        // HUB reads the Wi-Fi version. With no else branch, a new FirmwareUpdateType must be
        // mapped here before this compiles.
        FirmwareUpdateType.HUB -> wifiUpdateVersion
    }
}
