/*
 * Suspends until the command's result flow emits its first element and returns that Result
 * unchanged, Ok or Err alike; if the flow ends empty, first throws.
 */
package com.zalnorel.cbygekit.services.devices.command

import com.github.michaelbull.result.Result
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

internal class AwaitResultFirstBlock<R : Any>(
    private val command: StatusNotificationQueryCommand<R>
) {

    suspend operator fun invoke(
        scope: CoroutineScope
    ): Result<R, CancellationException> {
        return command.resultFlow.first()
    }
}
