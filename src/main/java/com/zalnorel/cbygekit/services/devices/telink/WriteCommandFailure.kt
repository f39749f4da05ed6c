/*
 * Builds a DeviceCommandException carrying the write status, logs it as a warning with the attempt
 * number, then returns it without throwing.
 */
package com.zalnorel.cbygekit.services.devices.telink

import com.zalnorel.cbygekit.services.devices.exception.DeviceCommandException

internal fun writeCommandFailure(attempt: Int, status: Int): Exception {
    val exception = DeviceCommandException("Can't write command. Status = $status")
    TelinkDeviceBleManager.log.w(exception, "Command failure. Attempt=${attempt}")
    return exception
}
