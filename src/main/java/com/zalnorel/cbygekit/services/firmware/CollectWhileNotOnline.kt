/*
 * Suspends until the flow emits true or completes, because takeWhile ends collection at the first
 * true value and discards it.
 */
package com.zalnorel.cbygekit.services.firmware

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.takeWhile

internal suspend fun FirmwareServiceDefault.collectWhileNotOnline(
    onlineEventReceivedFlow: Flow<Boolean>,
) {
    onlineEventReceivedFlow
        .takeWhile { isOnline -> !isOnline }
        .collect()
}
