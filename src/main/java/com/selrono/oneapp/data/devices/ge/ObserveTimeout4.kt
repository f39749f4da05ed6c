package com.selrono.oneapp.data.devices.ge

import com.selrono.oneapp.domain.devices.model.Device
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.TimeoutException

private suspend fun FlowCollector<IndexedValue<List<Device>>>.observeTimeout(
    timeoutMillis: Long,
    value: IndexedValue<List<Device>>
) {
    // An empty first emission means no devices yet: wait, then give up.
    if (value.index == 0 && value.value.isEmpty()) {
        // Holds this collection for timeoutMillis, then fails.
        delay(timeoutMillis)
        throw TimeoutException()
    } else {
        // Empty lists after the first are emitted, not treated as a timeout.
        emit(value)
    }
}
