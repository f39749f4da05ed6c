/*
 * Cancels and clears any pending first-notification timeout job, then signals completion on the
 * command's result flow.
 */
package com.zalnorel.cbygekit.services.devices.command

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

suspend fun <T> emitCompletion(
    e: Throwable?,
    command: StatusNotificationQueryCommand<T>,
    firstNotificationTimeoutJob: Ref.ObjectRef<Job?>,
) {
    firstNotificationTimeoutJob.element?.cancel()
    firstNotificationTimeoutJob.element = null

    // When an error is passed, no completion result is emitted.
    if (e == null) {
        command.resultFlow.emit(StatusNotificationQueryCommand.COMPLETION_RESULT)
    }
}
