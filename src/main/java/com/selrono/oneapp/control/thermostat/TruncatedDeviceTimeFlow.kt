/*
 * Flow wrapper that re-emits each upstream date-time truncated to the minute, so 10:42:37 becomes
 * 10:42:00; repeated minutes are still emitted.
 */
package com.selrono.oneapp.control.thermostat

import java.time.LocalDateTime
import java.time.temporal.ChronoUnit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TruncatedDeviceTimeFlow(private val upstream: Flow<LocalDateTime>): Flow<LocalDateTime> {
    override suspend fun collect(collector: FlowCollector<LocalDateTime>) {
        upstream.collect {
            collector.emit(it.truncatedTo(ChronoUnit.MINUTES))
        }
    }
}
