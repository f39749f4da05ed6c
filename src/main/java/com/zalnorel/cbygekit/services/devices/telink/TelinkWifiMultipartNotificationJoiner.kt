/*
 * Gathers the parts of one multipart Wi-Fi notification and turns them into a single parsed
 * notification. A start part creates it with the subtype and expected part count, and each part is
 * then passed to onNotification. isComplete reports when the count is reached, and only then
 * should assembleResultNotification be called. That call joins the payloads in sequence order and
 * parses the result by subtype.
 */
package com.zalnorel.cbygekit.services.devices.telink

import com.zalnorel.cbygekit.services.devices.exception.DeviceNotificationException
import com.zalnorel.cbygekit.services.devices.model.notification.MultipartNotification
import com.zalnorel.cbygekit.services.devices.model.notification.MultipartNotificationJoiner
import com.zalnorel.cbygekit.services.devices.model.notification.StatusNotification
import com.zalnorel.cbygekit.services.devices.model.notification.WifiConnectionAndKeysStatusNotification
import com.zalnorel.cbygekit.services.devices.model.notification.WifiListNotification
import com.zalnorel.cbygekit.util.DataBytes
import com.zalnorel.cbygekit.services.devices.telink.TelinkWifiMultipartNotification.Subtype

internal class TelinkWifiMultipartNotificationJoiner(
    private val subtype: Subtype,
    private val partCount: Int,
) : MultipartNotificationJoiner {
    /**
     * This is a set, so a part equal to one already held is not stored again, and onNotification
     * returns false for it.
     */
    private val notifications = mutableSetOf<MultipartNotification>()

    override val isComplete: Boolean
        get() = notifications.size == partCount

    override fun onNotification(notification: MultipartNotification): Boolean = notifications.add(notification)

    @Throws(DeviceNotificationException::class)
    override fun assembleResultNotification(): StatusNotification {
        var bytes = byteArrayOf()
        notifications
            .sortedBy { it.sequence }
            .forEachIndexed { index, notification ->
                val expectedSequence = index + 1
                // Sequences must run 1, 2, 3… with no gap or repeat. For example, parts 1, 2, 4
                // fail at index 2, where 3 is expected.
                if (notification.sequence != expectedSequence) {
                    throw DeviceNotificationException("Wrong sequence")
                }
                bytes += notification.payload.bytes
            }

        // SET_WIFI_RESPONSE is not handled by any branch here, so it reaches the else branch and
        // throws.
        val result = when (subtype) {
            Subtype.WIFI_LIST -> WifiListNotification(parseWifiEntryList(bytes.asUByteArray()))
            Subtype.WIFI_CONNECTION_STATUS -> WifiConnectionAndKeysStatusNotification.TelinkParser.parseStatusNotification(
                DataBytes(bytes),
            )

            Subtype.WIFI_CONNECTION_STATUS_ROUTER -> WifiConnectionAndKeysStatusNotification.TelinkParser.parseStatusNotification(
                DataBytes(bytes),
            )

            else -> throw DeviceNotificationException("Unsupported subtype $subtype")
        }

        return result
    }
}
