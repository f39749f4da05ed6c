/*
 * Builds a device stream for one location and forwards it to the collector. Devices pass the
 * predicate filter, each emission runs through ObserveDeviceUpdates, and the result is combined
 * with the device components stream. Failures go to ObserveCatchHandler and completion goes to
 * ObserveCompletionHandler, and both are built from the same source.
 */
package com.selrono.oneapp.data.devices.tuya

import com.selrono.oneapp.domain.devices.model.Device
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

internal class ObserveLatestFlow<T : Any>(
    private val source: TuyaDeviceDataSource,
    private val locationId: String,
    private val predicate: (Device) -> Boolean,
    private val componentKeys: Set<DeviceComponent<T>>
) {
    // value is the latest upstream element that the inner flow is switched to
    suspend fun run(collector: FlowCollector<DeviceAndComponents<T?>?>, value: String) {
        val flow = source.observeAll(locationId)
            .filterDevices(predicate)
            .onEach(ObserveDeviceUpdates(source, value, componentKeys))
            .combine(source.componentsDataSource.getDeviceComponents(), ObserveComponentsCombine(source))
            .catch(ObserveCatchHandler(source))
            .onCompletion(ObserveCompletionHandler(source, value))
        // Suspends until this flow ends, so run returns only after the flow completes or is
        // cancelled.
        collector.emitAll(flow)
    }
}
