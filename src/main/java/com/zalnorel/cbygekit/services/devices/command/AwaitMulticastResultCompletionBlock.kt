/*
 * Completion handler for a multicast result flow that hands the terminating throwable, or null on
 * normal completion, to the command's onCompletion.
 */
package com.zalnorel.cbygekit.services.devices.command

import kotlinx.coroutines.flow.FlowCollector

internal class AwaitMulticastResultCompletionBlock<R : Any>(
    private val command: StatusNotificationQueryCommand<R>
) {

    suspend operator fun invoke(
        collector: FlowCollector<R>,
        e: Throwable?
    ) {
        command.onCompletion(e)
    }

}
