/*
 * Represents the first part of a multipart Wi-Fi notification, which carries the total part count.
 * It creates the joiner that collects the parts of that subtype.
 */
package com.zalnorel.cbygekit.services.devices.telink

import com.zalnorel.cbygekit.services.devices.model.notification.AbstractStatusNotification
import com.zalnorel.cbygekit.services.devices.model.notification.MultipartStartNotification
import com.zalnorel.cbygekit.services.devices.model.notification.StatusNotification
import com.zalnorel.cbygekit.services.devices.telink.TelinkWifiMultipartNotification.Subtype
import com.zalnorel.cbygekit.util.DataBytes

internal data class TelinkWifiMultipartStartNotification(
    val subtype: Subtype,
    override val partCount: Int,
    override val payload: DataBytes,
) : AbstractStatusNotification(), MultipartStartNotification {
    override val type = StatusNotification.Type.WIFI_MULTIPART
    override val key: Any = subtype
    /**
     * Fixed at 1 so that it sorts first in the joiner and matches the first sequence the joiner
     * expects.
     */
    override val sequence = 1

    override fun createJoiner() = TelinkWifiMultipartNotificationJoiner(subtype, partCount)
}
