/*
 * Decodes a hub's firmware-update status frame for one device. The parser reads fixed-position
 * fields from a ReadBuffer and resolves the status code and the device code. It then passes the
 * status, progress and target version to toHubUpdateStatus, which builds the HubUpdateStatus
 * variant.
 */
package com.zalnorel.cbygekit.services.devices.model.notification

import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.exception.DeviceOperationException
import com.zalnorel.cbygekit.services.devices.exception.FirmwareUpdateError
import com.zalnorel.cbygekit.services.devices.xlink.legacy.toUTF8StringOrNull
import com.zalnorel.cbygekit.services.devices.xlink.legacy.toUnsignedByte
import com.zalnorel.cbygekit.services.devices.xlink.legacy.toUnsignedInt
import com.zalnorel.cbygekit.services.devices.xlink.legacy.XlinkUtils
import com.zalnorel.cbygekit.util.DataBytes

import io.xlink.wifi.sdk.buffer.ReadBuffer

data class HubFirmwareUpdateStatusNotification(
    val deviceAddress: MeshAddress,
    val status: HubUpdateStatus
): AbstractStatusNotification() {

    override val type = StatusNotification.Type.HUB_FIRMWARE_UPDATE_STATUS

    internal object XlinkParser: StatusNotificationParser {

        override suspend fun parseStatusNotification(
            data: DataBytes, parserContext: StatusNotificationParserContext
        ): StatusNotification? {
            // A one-byte frame holds no update details, so no notification is produced for it.
            if (data.size == 1) return null
            val buffer = ReadBuffer(data.toByteArray(), 0)
            val statusType = buffer.readByte().toUnsignedByte()
            // An unknown status code raises DeviceOperationException.
            val status = HubUpdateStatusType.byCode(statusType.toUnsignedInt())
                ?: throw DeviceOperationException("Unknown status code: $statusType")
            // Unused fields are still read so that later reads stay aligned. Byte 1 is updateMode,
            // byte 2 is progress and byte 3 is the version count. Bytes 4-5 hold the device code,
            // and bytes 6-15 and 16-25 hold the current and target versions.
            buffer.readByte().toUnsignedByte() // updateMode
            val updateProgress = buffer.readByte().toUnsignedByte()
            buffer.readByte().toUnsignedByte() // updateTotalVersionCount
            val deviceCode = XlinkUtils.byteToShort(buffer.readBytes(2))
            val deviceCodeInt = deviceCode.toUnsignedInt()
            XlinkUtils.getUsefulContent(buffer.readBytes(10))?.toUTF8StringOrNull() // currentVersion
            val updateVersion = XlinkUtils.getUsefulContent(buffer.readBytes(10))?.toUTF8StringOrNull() ?: ""
            XlinkUtils.bytesToInt(buffer.readBytes(4)).toUnsignedInt() // downloadProgress
            return HubFirmwareUpdateStatusNotification(
                deviceAddress = when (deviceCodeInt) {
                    // Device code 0 refers to the hub itself. Any other code, such as 12, is
                    // addressed as device 12.
                    0 -> MeshAddress.SELF
                    else -> MeshAddress.device(deviceCodeInt)
                },
                status = toHubUpdateStatus(
                    status = status,
                    progress = updateProgress.toInt(),
                    updateVersion = updateVersion
                )
            )
        }

    }
}

/**
 * NONE and UNKNOWN both become None, and FAILED is always reported as FirmwareUpdateError.UNKNOWN.
 * The parser above always passes a progress value and an updateVersion that falls back to an empty
 * string, so its calls never trip the null checks.
 */
private fun toHubUpdateStatus(
    status: HubUpdateStatusType,
    progress: Int?,
    updateVersion: String?
): HubUpdateStatus = when (status) {
    HubUpdateStatusType.NONE, HubUpdateStatusType.UNKNOWN -> HubUpdateStatus.None
    HubUpdateStatusType.DOWNLOADING -> {
        val downloadProgress = checkNotNull(progress) { "progress is null" }
        HubUpdateStatus.Downloading(downloadProgress, updateVersion)
    }
    HubUpdateStatusType.CHECK_IN_PROGRESS -> HubUpdateStatus.Checking
    HubUpdateStatusType.UPGRADING -> {
        val upgradeProgress = checkNotNull(progress) { "progress is null" }
        val version = checkNotNull(updateVersion) { "updateVersion is null" }
        HubUpdateStatus.Upgrading(upgradeProgress, version)
    }
    HubUpdateStatusType.FAILED -> HubUpdateStatus.Failed(FirmwareUpdateError.UNKNOWN)
}
