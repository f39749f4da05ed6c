/*
 * Lets a caller holding a DeviceModel store its current firmware version by forwarding the model's
 * id and type to the member storeFirmwareVersion.
 */
@file:JvmName("FirmwareRepositoryKt")

package com.zalnorel.cbygekit.services.firmware

import com.zalnorel.cbygekit.services.devices.model.DeviceModel
import com.zalnorel.cbygekit.services.firmware.model.FirmwareUpdateType
import com.zalnorel.cbygekit.services.firmware.model.FirmwareVersion

suspend fun FirmwareRepository.storeFirmwareVersion(
    device: DeviceModel,
    firmwareVersion: FirmwareVersion,
    timestamp: Long,
    updateType: FirmwareUpdateType,
) {
    storeFirmwareVersion(device.id, device.type, firmwareVersion, timestamp, updateType)
}
