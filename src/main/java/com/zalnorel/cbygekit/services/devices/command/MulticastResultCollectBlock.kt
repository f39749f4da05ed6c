/*
 * Collects the command's result flow through an AwaitMulticastResultCollector bound to the given
 * scope, so the completion sentinel cancels that scope and ordinary results reach the collector.
 */
package com.zalnorel.cbygekit.services.devices.command

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

internal class MulticastResultCollectBlock<R : Any>(
    private val command: StatusNotificationQueryCommand<R>,
    private val collector: FlowCollector<R>,
    private val hasNoResults: Ref.BooleanRef
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        command.resultFlow.collect(AwaitMulticastResultCollector(scope, collector, hasNoResults))
    }

}
