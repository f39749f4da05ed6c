/*
 * Runs multicast result collection under a timeout and decides whether expiry counts as an error.
 * invoke creates a flag starting at true and passes it through collectResult to the collecting
 * block, which clears it once a result is handled. On timeout the exception is rethrown only if
 * the flag is still true or the command requires a terminal notification; otherwise the flow
 * simply ends.
 */
package com.zalnorel.cbygekit.services.devices.command

import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

internal class AwaitMulticastResultTimeoutBlock<R : Any>(
    private val timeoutMillis: Long?,
    private val command: StatusNotificationQueryCommand<R>
) {

    suspend operator fun invoke(collector: FlowCollector<R>) {
        val hasNoResults: Ref.BooleanRef
        hasNoResults = Ref.BooleanRef()
        hasNoResults.element = true
        try {
            collectResult(collector, hasNoResults)
        } catch (ex: TimeoutCancellationException) {
            // A timeout is only an error when nothing arrived or a terminal notification is required
            if (hasNoResults.element || command.requireTerminalNotification) {
                throw ex
            }
        }
    }

    private suspend fun collectResult(
        collector: FlowCollector<R>,
        hasNoResults: Ref.BooleanRef
    ) {
        // A null timeoutMillis falls back to the command's default response timeout.
        withTimeout(timeoutMillis ?: command.defaultResponseTimeoutMillis) {
            MulticastResultCollectBlock(command, collector, hasNoResults).invoke(this)
        }
    }

}
