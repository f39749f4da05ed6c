/*
 * Decides whether an OTA status notification reports a download that carries a non-null firmware
 * version.
 */
package com.zalnorel.cbygekit.services.firmware

import com.zalnorel.cbygekit.services.devices.model.notification.OtaUpdateStatus
import com.zalnorel.cbygekit.services.devices.model.notification.OtaUpdateStatusNotification

private class DownloadingNotificationFilter {
    suspend operator fun invoke(notification: OtaUpdateStatusNotification): Boolean {
        // The cast runs only after the is check succeeds, because && short-circuits.
        return notification.status is OtaUpdateStatus.Downloading && (notification.status as OtaUpdateStatus.Downloading).firmwareVersion != null
    }
}
