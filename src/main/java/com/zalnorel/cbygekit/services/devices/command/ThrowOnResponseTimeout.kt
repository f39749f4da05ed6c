/*
 * Suspends for the timeout, then throws a timeout exception with its flag set to false, instead of
 * force-completing the command.
 */
package com.zalnorel.cbygekit.services.devices.command

import com.zalnorel.cbygekit.services.devices.exception.DeviceCommandResultTimeoutException
import kotlinx.coroutines.delay

suspend fun <T> throwOnResponseTimeout(timeout: Long, command: StatusNotificationQueryCommand<T>) {
    delay(timeout)
    throw DeviceCommandResultTimeoutException(command, timeout, false)
}
