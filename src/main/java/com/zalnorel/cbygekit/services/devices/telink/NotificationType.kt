/*
 * Maps each one-byte notification code to the parser that turns such a notification into a
 * StatusNotification. Each constant pairs a code with a parser object. The companion builds a
 * lookup map from all constants once, and byCode resolves an incoming code to its constant, or to
 * null when no constant uses that code.
 */
package com.zalnorel.cbygekit.services.devices.telink

import android.util.ArrayMap
import com.zalnorel.cbygekit.services.devices.model.notification.AutomationNotification
import com.zalnorel.cbygekit.services.devices.model.notification.DeviceGroupNotification
import com.zalnorel.cbygekit.services.devices.model.notification.DeviceSceneNotification
import com.zalnorel.cbygekit.services.devices.model.notification.DeviceTimeNotification
import com.zalnorel.cbygekit.services.devices.model.notification.DeviceTypeAndVersionNotification
import com.zalnorel.cbygekit.services.devices.model.notification.MeshAddressNotification
import com.zalnorel.cbygekit.services.devices.model.notification.MeshStatusNotification
import com.zalnorel.cbygekit.services.devices.model.notification.RGBStatusNotification
import com.zalnorel.cbygekit.services.devices.model.notification.StatusNotificationParser

/**
 * code is an unsigned byte, so codes above 0x7F such as 0xE1 are stored and compared by their
 * unsigned value, with no sign extension.
 */
internal enum class NotificationType(
    val code: UByte,
    val parser: StatusNotificationParser
) {
    ADDRESS(
        0xE1.toUByte(),
        MeshAddressNotification.TelinkParser
    ),

    DEVICE_TYPE_AND_VERSION(
        0xC8.toUByte(),
        DeviceTypeAndVersionNotification.TelinkParser
    ),

    GROUP(
        0xD4.toUByte(),
        DeviceGroupNotification.TelinkParser
    ),

    SCENE(
        0xC1.toUByte(),
        DeviceSceneNotification.TelinkParser
    ),

    AUTOMATION(
        0xE7.toUByte(),
        AutomationNotification.TelinkParser
    ),

    MESH_STATUS(
        0xDC.toUByte(),
        MeshStatusNotification.TelinkParser
    ),

    WIFI(
        0xF6.toUByte(),
        TelinkWifiNotificationParser
    ),

    QUERY_TIME(
        0xE9.toUByte(),
        DeviceTimeNotification.TelinkParser
    ),

    /**
     * Routes to TelinkBaseNotificationParser, which reads a second subtype byte at offset 11 to
     * choose the parser that does the real work.
     */
    QUERY_AND_OTA(
        0xEA.toUByte(),
        TelinkBaseNotificationParser
    ),

    RGB_STATUS(
        0xEB.toUByte(),
        RGBStatusNotification.TelinkParser
    );

    companion object {
        /**
         * Keys are each constant's code. A repeated code would overwrite the earlier constant,
         * since later constants are set last, but the ten current codes are all distinct.
         */
        private val valueByCode: ArrayMap<UByte, NotificationType> =
            ArrayMap<UByte, NotificationType>().apply {
                for (value in values()) {
                    set(value.code, value)
                }
            }

        /**
         * Any code with no constant, for example 0x00, gives null, so the caller decides how to
         * handle notifications it cannot route.
         */
        fun byCode(code: UByte): NotificationType? {
            return valueByCode[code]
        }
    }
}
