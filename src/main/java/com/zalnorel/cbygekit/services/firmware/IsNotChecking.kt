/*
 * Tells whether an OTA status notification has moved past the Checking status; any other status
 * returns true.
 */
package com.zalnorel.cbygekit.services.firmware

import com.zalnorel.cbygekit.services.devices.model.notification.OtaUpdateStatus
import com.zalnorel.cbygekit.services.devices.model.notification.OtaUpdateStatusNotification

private suspend fun isNotChecking(notification: OtaUpdateStatusNotification): Boolean {
    return notification.status !is OtaUpdateStatus.Checking
}
