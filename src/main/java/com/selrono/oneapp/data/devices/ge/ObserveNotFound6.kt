/*
 * Maps a failure from device observation: a TimeoutException becomes DeviceNotFound, and any other
 * throwable is rethrown unchanged, so the function never returns normally.
 */
package com.selrono.oneapp.data.devices.ge

import com.selrono.oneapp.domain.DeviceNotFound
import com.selrono.oneapp.domain.devices.model.Device
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.TimeoutException

private suspend fun FlowCollector<List<Device>>.observeNotFoundException(e: Throwable): Nothing =
    if (e is TimeoutException) {
        throw DeviceNotFound()
    } else {
        throw e
    }
