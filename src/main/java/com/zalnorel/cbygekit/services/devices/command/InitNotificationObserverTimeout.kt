/*
 * Waits for a command's first notification: returns at once if collection is already complete,
 * otherwise suspends for the timeout in milliseconds and then fails with a timeout exception.
 */
package com.zalnorel.cbygekit.services.devices.command

import com.zalnorel.cbygekit.services.devices.exception.DeviceCommandResultTimeoutException
import kotlinx.coroutines.delay

internal class InitNotificationObserverTimeout(
    private val timeout: Long,
    private val command: StatusNotificationQueryCommand,
) {
    suspend operator fun invoke(completionStatus: Boolean) {
        if (completionStatus) {
            return
        }
        val timeout = timeout
        // If this coroutine is cancelled during the delay, it ends with a cancellation instead of
        // the timeout exception.
        delay(timeout)
        throw DeviceCommandResultTimeoutException(command, timeout, false)
    }
}
