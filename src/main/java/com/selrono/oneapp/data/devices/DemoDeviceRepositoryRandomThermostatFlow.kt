/*
 * Works as a transform lambda that takes a collector and a trigger value. On each trigger it
 * forwards the repository's demoDevices stream, keeps the devices that pass the predicate and
 * replaces each with a randomly updated copy.
 */
package com.selrono.oneapp.data.devices

import com.selrono.oneapp.domain.devices.model.ConnectionState
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.ThermostatWorkStatus
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map

/**
 * minTemperature is inclusive and maxTemperature is exclusive, since both are handed to
 * Random.nextInt.
 */
class DemoDeviceRepositoryRandomThermostatFlow(
    private val repository: DemoDeviceRepository,
    private val predicate: Function1<Device, Boolean>,
    private val possibleConnectionStates: Array<ConnectionState>,
    private val possibleWorkStatuses: Array<ThermostatWorkStatus>,
    private val minTemperature: Int,
    private val maxTemperature: Int
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        (value as Number).toLong()
        // emitAll suspends this call until demoDevices completes. Every list emitted is filtered
        // first, then each device is mapped through a DemoDeviceRepositoryThermostatUpdate built
        // for that list.
        collector.emitAll(
            repository.demoDevices
                .map { devices -> devices.filter(predicate) }
                .map { devices ->
                    devices.map(
                        DemoDeviceRepositoryThermostatUpdate(
                            possibleConnectionStates,
                            possibleWorkStatuses,
                            minTemperature,
                            maxTemperature
                        )
                    )
                }
        )
    }
}
