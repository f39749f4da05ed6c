/*
 * Forwards each result from the command's result flow to a downstream collector, ends the
 * collection by cancelling the surrounding scope when the shared completion sentinel arrives, and
 * clears a shared flag once a non-sentinel result has been handled.
 */
package com.zalnorel.cbygekit.services.devices.command

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import kotlin.jvm.internal.Ref

internal class AwaitMulticastResultCollector<R : Any>(
    private val scope: CoroutineScope,
    private val collector: FlowCollector<R>,
    private val hasNoResults: Ref.BooleanRef
) : FlowCollector<Result<R, CancellationException>> {

    override suspend fun emit(value: Result<R, CancellationException>) {
        // This is an identity check, so only that exact sentinel instance ends the collection, and
        // its error becomes the cancellation cause.
        if (value === StatusNotificationQueryCommand.COMPLETION_RESULT) {
            scope.cancel((value as Err).error)
        } else {
            if (scope.isActive) {
                when (value) {
                    is Ok -> collector.emit(value.value)
                    is Err -> throw value.error
                }
            }
            // This is reached after an Ok is forwarded or while the scope is inactive; an Err
            // thrown above leaves the flag set.
            hasNoResults.element = false
        }
    }
}
