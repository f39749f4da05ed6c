/*
 * Reads the device's scene ids from a Telink payload. Bytes 10 through 19 are ten slots, read as
 * unsigned, and zero slots are dropped.
 */
package com.zalnorel.cbygekit.services.devices.model.notification

import com.zalnorel.cbygekit.util.DataBytes

/**
 * 设备情景ID通知
 */
data class DeviceSceneNotification(
    /**
     * 设备情景ID列表
     */
    val sceneIds: List<Int>,
) : AbstractStatusNotification() {
    override val type = StatusNotification.Type.DEVICE_SCENE

    internal object TelinkParser : StatusNotificationParser {
        /**
         * Zero marks an empty slot, so scene id 0 cannot be reported.
         */
        private const val NO_SCENE_ASSIGNED = 0x0

        override suspend fun parseStatusNotification(
            data: DataBytes,
            parserContext: StatusNotificationParserContext,
        ): StatusNotification {
            return DeviceSceneNotification(
                sceneIds = data.sliceArray(10..19)
                    .map { it.toInt() and 0xFF }
                    .filter { it != NO_SCENE_ASSIGNED }
            )
        }
    }
}
