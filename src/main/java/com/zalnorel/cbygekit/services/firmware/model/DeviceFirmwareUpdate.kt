package com.zalnorel.cbygekit.services.firmware.model

import com.zalnorel.cbygekit.services.devices.model.DeviceId

/**
 * Records which update, by target version and type, applies to one device, keyed by DeviceId.
 */
data class DeviceFirmwareUpdate(
    val deviceId: DeviceId,
    /**
     * The target firmware version of the update.
     */
    val updateVersion: FirmwareVersion,
    val updateType: FirmwareUpdateType
)
