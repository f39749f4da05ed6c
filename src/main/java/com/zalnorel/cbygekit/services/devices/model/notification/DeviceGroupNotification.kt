/*
 * Reads the device's group ids from a Telink payload. Bytes 10 through 17 are eight slots, read as
 * unsigned, and unassigned slots are dropped.
 */
package com.zalnorel.cbygekit.services.devices.model.notification

import com.zalnorel.cbygekit.util.DataBytes

/**
 * 设备组信息通知
 */
data class DeviceGroupNotification(
    /**
     * 设备组ID列表
     */
    val groupIds: List<Int>,
) : AbstractStatusNotification() {
    override val type = StatusNotification.Type.DEVICE_GROUP

    internal object TelinkParser : StatusNotificationParser {
        /**
         * Here 0xFF marks an empty slot, unlike the scene and automation parsers, so group 0 is
         * kept.
         */
        private const val NO_GROUP_ASSIGNED = 0xFF

        override suspend fun parseStatusNotification(
            data: DataBytes,
            parserContext: StatusNotificationParserContext,
        ): StatusNotification {
            // A signed byte -1 masks to 255 and is filtered out, while 0x80 becomes 128 and is
            // kept.
            return DeviceGroupNotification(
                groupIds = data.sliceArray(10..17)
                    .map { it.toInt() and 0xFF }
                    .filter { it != NO_GROUP_ASSIGNED }
            )
        }
    }
}
