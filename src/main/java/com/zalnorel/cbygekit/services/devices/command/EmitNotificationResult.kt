/*
 * Forwards one status notification to the command's result flow, wrapped in Ok, and reports
 * whether collection should continue.
 */
package com.zalnorel.cbygekit.services.devices.command

import com.zalnorel.cbygekit.services.devices.model.notification.StatusNotification
import com.github.michaelbull.result.Ok
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

suspend fun <T> emitNotificationResult(
    notification: StatusNotification,
    command: StatusNotificationQueryCommand<T>,
    firstNotificationTimeoutJob: Ref.ObjectRef<Job?>,
): Boolean {
    // The job is cancelled but not cleared, so the reference still holds the cancelled job.
    firstNotificationTimeoutJob.element?.cancel()

    command.resultFlow.emit(Ok(notification))

    // 若不允许多通知响应：立即标记完成，即便没有收到终结通知
    // 若允许多通知：检测到终结通知时标记完成
    return command.allowMultipleResponse && !command.isTerminalNotification(notification)
}
