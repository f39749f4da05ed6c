/*
 * Turns a raw Telink status packet into an OtaUpdateStatusNotification. The parser reads a status
 * code from byte 12 and maps it through the private OtaUpdateStatusType table. An unknown code
 * raises IOException. parseStatus then reads any payload the status needs: byte 13 holds the
 * progress or the error code, and bytes 14 to 18 hold an optional version string.
 */
package com.zalnorel.cbygekit.services.devices.model.notification

import com.zalnorel.cbygekit.foundation.FormattingUtilities
import com.zalnorel.cbygekit.foundation.Utilities
import com.zalnorel.cbygekit.services.devices.exception.FirmwareUpdateError
import com.zalnorel.cbygekit.util.DataBytes

import java.io.IOException

data class OtaUpdateStatusNotification(val status: OtaUpdateStatus) : AbstractStatusNotification() {
    override val type: StatusNotification.Type
        get() = StatusNotification.Type.OTA_UPDATE_STATUS

    internal object TelinkBaseNotificationParser : StatusNotificationParser {
        override suspend fun parseStatusNotification(data: DataBytes, parserContext: StatusNotificationParserContext): StatusNotification {
            // The mask keeps the code in 0..255 before it is looked up.
            val statusCode = data.getUByte(12).toInt() and 0xff

            val statusType = OtaUpdateStatusType.byCode(statusCode) ?: throw IOException("Unknown OTA status type: $statusCode")
            val status = parseStatus(statusType, data)

            return OtaUpdateStatusNotification(status)
        }

        private fun parseStatus(status: OtaUpdateStatusType, data: DataBytes): OtaUpdateStatus =
                when (status) {
                    OtaUpdateStatusType.AUTO_UPDATE -> OtaUpdateStatus.AutoUpdate
                    OtaUpdateStatusType.CHECK_IN_PROGRESS -> OtaUpdateStatus.Checking
                    OtaUpdateStatusType.DOWNLOADING -> {
                        // A blank version string means no version is reported
                        val version = Utilities.getStringFromUByte(data.sliceArray(14..18).asUByteArray()).takeIf { it.isNotBlank() }
                        // Progress is the unsigned value of byte 13; for example a byte of 0x32
                        // gives progress 50.
                        OtaUpdateStatus.Downloading(data.getUByte(13).toInt() and 0xff,
                                firmwareVersion = version?.let { FormattingUtilities.getFormattedCloudVersionString(it) })
                    }
                    OtaUpdateStatusType.UPGRADING -> { OtaUpdateStatus.Upgrading(data.getUByte(13).toInt() and 0xff) }
                    // Byte 13 carries the failure code, which FirmwareUpdateError.byCode turns
                    // into the error held by Failed.
                    OtaUpdateStatusType.FAILED -> OtaUpdateStatus.Failed(FirmwareUpdateError.byCode(data.getUByte(13).toInt() and 0xff))
                }
    }

    private enum class OtaUpdateStatusType(val code: Int) {
        AUTO_UPDATE(0), CHECK_IN_PROGRESS(1), DOWNLOADING(2), UPGRADING(3), FAILED(4);

        companion object {
            private val valueByCode = mapOf(
                    AUTO_UPDATE.code to AUTO_UPDATE,
                    CHECK_IN_PROGRESS.code to CHECK_IN_PROGRESS,
                    DOWNLOADING.code to DOWNLOADING,
                    UPGRADING.code to UPGRADING,
                    FAILED.code to FAILED)

            /**
             * Returns null for any code outside 0..4, which the parser turns into an IOException.
             */
            fun byCode(code: Int) = valueByCode[code]
        }
    }
}
