package com.selrono.oneapp.data.devices.tuya

import com.selrono.oneapp.domain.devices.model.Device
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

// An empty first emission means the device is not known yet: wait, then fail with a timeout.
private suspend fun emitOrTimeout(timeoutMillis: Long, collector: FlowCollector<IndexedValue<List<Device>>>, value: IndexedValue<List<Device>>) {
    // Only an empty first emission (index 0) waits and fails; later empty lists are emitted
    // unchanged.
    if (value.index == 0 && value.value.isEmpty()) {
        delay(timeoutMillis)
        throw TimeoutException()
    } else {
        collector.emit(value)
    }
}
