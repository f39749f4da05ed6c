/*
 * Suspends for the timeout in milliseconds, then force-completes the command with a timeout
 * exception whose flag is true.
 */
package com.zalnorel.cbygekit.services.devices.command

import com.zalnorel.cbygekit.services.devices.exception.DeviceCommandResultTimeoutException
import kotlinx.coroutines.delay

suspend fun <T> completeOnResponseTimeout(timeout: Long, command: StatusNotificationQueryCommand<T>) {
    delay(timeout)
    command.forceCompletion(DeviceCommandResultTimeoutException(command, timeout, true))
}
