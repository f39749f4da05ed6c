/*
 * Turns each upstream value into the current local date-time shifted two hours ahead, and forwards
 * that to the wrapped collector.
 */
package com.selrono.oneapp.data.devices

import java.time.LocalDateTime
import kotlinx.coroutines.flow.FlowCollector

class DemoDeviceRepositoryObserveDeviceTimeCollector(private val collector: FlowCollector<LocalDateTime>) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        (value as Number).toLong()
        collector.emit(LocalDateTime.now().plusHours(2L))
    }
}
