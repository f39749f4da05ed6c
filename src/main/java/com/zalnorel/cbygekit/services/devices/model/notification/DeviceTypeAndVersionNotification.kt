/*
 * Parses a Telink payload into a device type and a version string. Bytes 11 to 14 hold the
 * version, and bytes 15 and 16 hold a little-endian type code. That code must map to a known
 * DeviceType, or no notification is produced.
 */
package com.zalnorel.cbygekit.services.devices.model.notification

import com.zalnorel.cbygekit.foundation.Utilities
import com.zalnorel.cbygekit.product.DeviceType
import com.zalnorel.cbygekit.util.DataBytes
import java.io.IOException

data class DeviceTypeAndVersionNotification(
    /**
     * 设备类型
     */
    val deviceType: DeviceType,

    /**
     * 版本
     */
    val deviceVersion: String,
) : AbstractStatusNotification() {
    override val type = StatusNotification.Type.DEVICE_TYPE_AND_VERSION

    internal object TelinkParser : StatusNotificationParser {
        @Throws(IOException::class)
        override suspend fun parseStatusNotification(
            data: DataBytes,
            parserContext: StatusNotificationParserContext,
        ): StatusNotification {
            val deviceVersionData = data.sliceArray(11..14)
            val rawDeviceType = data.getUShortLittleEndian(15)
            // An unmapped code throws IOException instead of producing a notification; the message
            // shows the raw code.
            val deviceType = DeviceType.from(rawDeviceType.toInt() and 0xFFFF)
                ?: throw IOException("Unknown device type: ${rawDeviceType.toUShort()}")
            // The string that Utilities.getStringFromUByte builds from the four version bytes is
            // reversed character by character before it is stored.
            return DeviceTypeAndVersionNotification(
                deviceType = deviceType,
                deviceVersion = Utilities.getStringFromUByte(deviceVersionData.asUByteArray()).reversed()
            )
        }
    }
}
