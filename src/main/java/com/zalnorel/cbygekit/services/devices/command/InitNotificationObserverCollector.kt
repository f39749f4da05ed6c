/*
 * Handles each status notification for a query command: cancels the pending first-notification
 * timeout, forwards the notification as a success result, records its sender and emits whether
 * collecting can stop.
 */
package com.zalnorel.cbygekit.services.devices.command

import androidx.collection.ArraySet
import com.zalnorel.cbygekit.services.devices.model.notification.StatusNotification
import com.github.michaelbull.result.Ok
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector

internal class InitNotificationObserverCollector(
    private val firstNotificationTimeoutJob: Ref.ObjectRef<Job?>,
    private val command: StatusNotificationQueryCommand,
    private val receivedSourceAddresses: ArraySet<Int>,
    private val self: Boolean,
    private val expectedRecipients: ArraySet<Int>,
) {
    suspend operator fun invoke(collector: FlowCollector<Boolean>, notification: StatusNotification): Boolean {
        firstNotificationTimeoutJob.element?.cancel()
        command.resultFlow.emit(Ok(notification))
        // The set keeps each sender once, so repeated notifications from one address do not add to
        // the count.
        receivedSourceAddresses.add(notification.sourceAddress)
        // Stops when multiple responses are disallowed and either self is set or all expected
        // recipients answered (3 distinct senders for 3 recipients), or on any terminal
        // notification.
        val status = (!command.allowMultipleResponse &&
            (self || receivedSourceAddresses.size == expectedRecipients.size)) ||
            command.isTerminalNotification(notification)
        collector.emit(status)
        // Returns the inverse, so true means keep collecting.
        return !status
    }
}
