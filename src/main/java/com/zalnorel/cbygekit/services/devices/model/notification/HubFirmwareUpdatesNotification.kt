/*
 * Decodes a hub's firmware-updates frame into a summary plus a list of per-device update entries.
 * A 9-byte header gives the status code and the total version count, and progress is fixed at 0.
 * Unless the status is FAILED, 27-byte records follow. Each record is sorted by device code into
 * either the external devices or the hub's own entries, and the hub's entries are appended after
 * the others only when exactly two were found.
 */
package com.zalnorel.cbygekit.services.devices.model.notification

import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.xlink.legacy.toUTF8StringOrNull
import com.zalnorel.cbygekit.services.devices.xlink.legacy.toUnsignedByte
import com.zalnorel.cbygekit.services.devices.xlink.legacy.toUnsignedInt
import com.zalnorel.cbygekit.services.devices.xlink.legacy.XlinkUtils
import com.zalnorel.cbygekit.util.DataBytes

import io.xlink.wifi.sdk.buffer.ReadBuffer

import java.io.IOException

data class HubFirmwareUpdatesNotification(
    val summary: HubUpdatesSummary,
    val updates: List<HubDeviceUpdateInfo>
): AbstractStatusNotification() {

    override val type = StatusNotification.Type.HUB_FIRMWARE_UPDATES

    internal object XlinkParser: StatusNotificationParser {

        override suspend fun parseStatusNotification(
            data: DataBytes, parserContext: StatusNotificationParserContext
        ): StatusNotification? {
            val data = data.toByteArray()
            val buffer = ReadBuffer(data, 0)
            // Model, serial number and header version are read only to move past bytes 0-5.
            val deviceModel = XlinkUtils.byteToShort(buffer.readBytes(2))
            val serialNumber = XlinkUtils.byteToShort(buffer.readBytes(2))
            val version = XlinkUtils.byteToShort(buffer.readBytes(2))
            val statusType = buffer.readByte().toUnsignedByte()
            // An unknown status code raises IOException here, unlike the status-frame parser.
            val status = HubUpdateStatusType.byCode(statusType.toUnsignedInt())
                ?: throw IOException("Unknown status code: $statusType")
            buffer.readByte().toUnsignedByte() // updateMode
            val updateTotalVersionCount = buffer.readByte().toUnsignedByte()
            // This frame carries no progress byte, unlike the status frame.
            val summary = HubUpdatesSummary(
                updateCount = updateTotalVersionCount.toUnsignedInt(),
                status = status,
                progress = 0
            )
            // A FAILED frame returns the summary with an empty list, and no records are read.
            if (status == HubUpdateStatusType.FAILED) {
                return HubFirmwareUpdatesNotification(
                    summary = summary,
                    updates = listOf()
                )
            }
            val updates = mutableListOf<HubDeviceUpdateInfo>()

            val internalHubsUpdates = mutableListOf<HubDeviceUpdateInfo>()
            while (true) {
                // Each record is 27 bytes: one skipped byte, a 2-byte device code, two 10-byte
                // version fields and a 4-byte download status. With 63 bytes of data, records
                // start at offsets 9 and 36, and the loop ends at offset 63. With 62 bytes, only
                // one record is read, because just 26 bytes are left after it, and that remainder
                // is ignored.
                val dataLeft = data.size - buffer.offset
                if (buffer.offset >= data.size || dataLeft < 27) {
                    break
                }
                buffer.readByte().toUnsignedByte() // skipped
                val deviceCode = XlinkUtils.byteToShort(buffer.readBytes(2))
                val deviceCodeInt = deviceCode.toUnsignedInt()
                val currentVersion = XlinkUtils.getUsefulContent(buffer.readBytes(10))
                    ?.toUTF8StringOrNull()
                    ?: ""
                val newVersion = XlinkUtils.getUsefulContent(buffer.readBytes(10))
                    ?.toUTF8StringOrNull()
                    ?: ""
                val downloadStatus = buffer.readInt() // downloadStatusBytes
                when (deviceCodeInt) {
                    0 -> internalHubsUpdates.add(
                        HubDeviceUpdateInfo(
                            currentVersion = currentVersion,
                            updateVersion = newVersion,
                            deviceAddress = MeshAddress.SELF
                        )
                    )

                    else -> updates.add(
                        HubDeviceUpdateInfo(
                            currentVersion = currentVersion,
                            updateVersion = newVersion,
                            deviceAddress = MeshAddress.device(deviceCodeInt)
                        )
                    )
                }
            }
            // Hub entries (device code 0) are kept only when there are exactly two. One or three
            // such entries are all dropped.
            if (internalHubsUpdates.size == 2) {
                updates.addAll(internalHubsUpdates)
            }

            return HubFirmwareUpdatesNotification(
                summary = summary, updates = updates
            )
        }
    }
}
