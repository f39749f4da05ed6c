/*
 * Holds one BLE firmware update: target version, task id, name and description, plus the URL, size
 * and MD5 of the image to download.
 */
package com.zalnorel.cbygekit.services.firmware.model

import com.zalnorel.cbygekit.product.DeviceType

data class BleFirmwareUpdateInfo(
    override val deviceType: DeviceType,
    override val targetVersion: FirmwareVersion,
    val id: String,
    val name: String,
    val description: String,
    override val targetFirmwareUrl: String,
    override val targetFirmwareSize: Int,
    override val targetFirmwareMd5: String
) : FirmwareUpdateInfo(),
    DownloadableFirmwareImageInfo {

    /**
     * Fixed here rather than derived from deviceType.
     */
    override val updateType = FirmwareUpdateType.BLE
}
