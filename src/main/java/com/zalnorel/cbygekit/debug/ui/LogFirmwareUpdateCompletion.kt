/*
 * Logs a fixed firmware update completion message at error level.
 */
package com.zalnorel.cbygekit.debug.ui

internal fun CoreDebugDevicesFragment.logFirmwareUpdateCompletion() {
    CoreDebugDevicesFragment.log.e("Firmware update status: completion")
}
