/*
 * Always throws, so it never returns normally: a TimeoutException is replaced by DeviceNotFound,
 * and every other throwable is rethrown unchanged.
 */
package com.selrono.oneapp.data.devices.tuya

import com.selrono.oneapp.domain.DeviceNotFound
import com.selrono.oneapp.domain.devices.model.Device
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.flow.FlowCollector

private suspend fun handleObserveError(collector: FlowCollector<List<Device>>, e: Throwable) {
    when (e) {
        is TimeoutException -> throw DeviceNotFound()
        else -> throw e
    }
}
