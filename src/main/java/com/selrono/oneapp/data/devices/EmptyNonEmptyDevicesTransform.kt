/*
 * Chooses by the parity of value between emitting the filtered demo devices and emitting a single
 * empty list.
 */
package com.selrono.oneapp.data.devices

import com.selrono.oneapp.domain.devices.model.Device
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf

suspend fun FlowCollector<List<Device>>.emptyNonEmptyDevicesTransform(
    value: Long,
    repository: DemoDeviceRepository,
    predicate: (Device) -> Boolean,
) {
    emitAll(
        when (value.toInt() % 2) {
            0 -> DemoDevicesFilterFlow3(repository.demoDevices, predicate)
            1 -> flowOf(emptyList<Device>())
            else -> emptyFlow()
        },
    )
}
