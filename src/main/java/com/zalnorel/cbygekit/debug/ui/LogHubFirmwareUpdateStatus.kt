/*
 * Logs a hub firmware update status notification's string form at error level through the
 * fragment's shared logger.
 */
package com.zalnorel.cbygekit.debug.ui

import com.zalnorel.cbygekit.services.devices.model.notification.HubFirmwareUpdateStatusNotification

internal fun CoreDebugDevicesFragment.logHubFirmwareUpdateStatus(hubFirmwareUpdateStatusNotification: HubFirmwareUpdateStatusNotification) {
    CoreDebugDevicesFragment.log.e("Firmware update status: $hubFirmwareUpdateStatusNotification")
}
