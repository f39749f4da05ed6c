/*
 * Wraps a failure of the notification flow in an error result and emits it on the command's result
 * flow.
 */
package com.zalnorel.cbygekit.services.devices.command

import com.github.michaelbull.result.Err
import kotlinx.coroutines.flow.FlowCollector

internal class InitNotificationObserverErrorCollector(private val command: StatusNotificationQueryCommand) {
    suspend operator fun invoke(collector: FlowCollector<Boolean>, e: Throwable) {
        command.resultFlow.emit(Err(e))
    }
}
