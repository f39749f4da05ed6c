/*
 * Hands a command over to notification collection: it releases the execution mutex, which the
 * caller must hold, then optionally arms a first-notification timeout.
 */
package com.zalnorel.cbygekit.services.devices.command

import com.zalnorel.cbygekit.services.devices.exception.DeviceCommandResultTimeoutException
import com.zalnorel.cbygekit.services.devices.telink.TelinkCommandDelegate
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun <T> startNotificationCollection(
    command: StatusNotificationQueryCommand<T>,
    firstNotificationTimeoutJob: Ref.ObjectRef<Job?>,
    delegate: TelinkCommandDelegate,
) {
    // 解锁后可立即执行其他命令
    command.executionMutex.unlock()

    val firstNotificationTimeoutMillis = command.firstNotificationTimeoutMillis
    // A zero or negative timeout disables it and leaves the reference unchanged.
    if (firstNotificationTimeoutMillis > 0) {
        // The job is kept in the shared reference so the emit helpers can cancel it once a
        // notification or completion arrives.
        firstNotificationTimeoutJob.element = delegate.coroutineScope.launch {
            delay(firstNotificationTimeoutMillis)
            command.forceCompletion(
                DeviceCommandResultTimeoutException(
                    command, firstNotificationTimeoutMillis, true
                )
            )
        }
    }
}
