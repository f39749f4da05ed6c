package com.selrono.oneapp.data.devices

import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.DeviceId
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlin.jvm.internal.Ref

/**
 * Toggles [connected] on each value and re-emits the demo devices matching [predicate],
 * updating those in [deviceIdsToFlip].
 */
suspend fun FlowCollector<List<Device>>.disconnectedDevicesTransform(
    value: Long,
    connected: Ref.BooleanRef,
    repository: DemoDeviceRepository,
    predicate: (Device) -> Boolean,
    deviceIdsToFlip: Set<@JvmSuppressWildcards DeviceId>,
) {
    // Flipped before emitAll, so each call switches the state the flip flow sees.
    connected.element = !connected.element
    // emitAll returns only after the inner flow completes, so the next toggle waits.
    emitAll(
        DemoDevicesFlipFlow2(
            DemoDevicesFilterFlow1(repository.demoDevices, predicate),
            deviceIdsToFlip,
            connected,
        ),
    )
}
