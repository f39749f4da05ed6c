/*
 * A cold flow that, when collected, subscribes to a source of device lists and passes each list
 * through DemoDevicesThermostatCollector5. Its collector therefore receives ArrayLists whose
 * thermostat entries are updated from the configured arrays and temperature range.
 */
package com.selrono.oneapp.data.devices

import com.selrono.oneapp.domain.devices.model.ConnectionState
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.ThermostatWorkStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DemoThermostatsFlow(
    private val source: Flow<List<Device>>,
    private val possibleConnectionStates: Array<ConnectionState>,
    private val possibleWorkStatuses: Array<ThermostatWorkStatus>,
    private val minTemperature: Int,
    private val maxTemperature: Int,
) : Flow<ArrayList<Device>> {

    /**
     * Nothing is cached between collections: each collect subscribes to the source again with a
     * new collector that carries the same configuration.
     */
    override suspend fun collect(collector: FlowCollector<ArrayList<Device>>) {
        source.collect(
            DemoDevicesThermostatCollector5(
                collector,
                possibleConnectionStates,
                possibleWorkStatuses,
                minTemperature,
                maxTemperature,
            ),
        )
    }
}
