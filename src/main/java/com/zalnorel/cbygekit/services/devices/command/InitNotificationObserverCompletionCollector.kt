/*
 * Runs when the notification flow ends: clears the first-notification timeout and emits the
 * command's completion marker only if the flow ended without an error.
 */
package com.zalnorel.cbygekit.services.devices.command

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector

internal class InitNotificationObserverCompletionCollector(
    private val firstNotificationTimeoutJob: Ref.ObjectRef<Job?>,
    private val command: StatusNotificationQueryCommand,
) {
    suspend operator fun invoke(collector: FlowCollector<Boolean>, e: Throwable?) {
        firstNotificationTimeoutJob.element?.cancel()
        // Cleared so the holder no longer points at a finished or cancelled job.
        firstNotificationTimeoutJob.element = null
        if (e != null) {
            return
        }
        command.resultFlow.emit(StatusNotificationQueryCommand.COMPLETION_RESULT)
    }
}
