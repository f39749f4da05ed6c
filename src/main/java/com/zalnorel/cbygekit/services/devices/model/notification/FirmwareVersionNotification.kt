/*
 * Holds a firmware version string taken from a device status notification, and pairs it with a
 * DeviceType on request to give a FirmwareVersion. The nested Telink parser reads five payload
 * bytes, turns them into a string and formats that as a cloud version string before building the
 * notification.
 */
package com.zalnorel.cbygekit.services.devices.model.notification

import com.zalnorel.cbygekit.foundation.FormattingUtilities
import com.zalnorel.cbygekit.foundation.Utilities
import com.zalnorel.cbygekit.product.DeviceType
import com.zalnorel.cbygekit.services.firmware.model.FirmwareVersion
import com.zalnorel.cbygekit.util.DataBytes

/**
 * Firmware version notification.
 */
data class FirmwareVersionNotification(val firmwareVersion: String) : AbstractStatusNotification() {

    override val type: StatusNotification.Type = StatusNotification.Type.FIRMWARE_VERSION

    /**
     * Only the raw string is stored; a new FirmwareVersion is built on each call, because reading
     * it needs the device type.
     */
    fun firmwareVersion(deviceType: DeviceType): FirmwareVersion = FirmwareVersion(firmwareVersion, deviceType)

    /**
     * Notification parser for base Telink devices.
     * Builds the "firmware version" string from bytes 12..16 of the given notification data.
     */
    internal object TelinkBaseNotificationParser : StatusNotificationParser {
        override suspend fun parseStatusNotification(
            data: DataBytes,
            parserContext: StatusNotificationParserContext
        ): StatusNotification {
            // The range is inclusive, so five bytes are taken, at indices 12, 13, 14, 15 and 16.
            val fw = data.sliceArray(12..16).asUByteArray()
            val version = Utilities.getStringFromUByte(fw)
            val firmwareVersion = FormattingUtilities.getFormattedCloudVersionString(version)

            return FirmwareVersionNotification(firmwareVersion)
        }
    }
}
