/*
 * Rewrites thermostat entries in each incoming device list and forwards the result to a downstream
 * collector that takes ArrayList. Items are handed to updateItems with DemoThermostatSelector, and
 * DemoThermostatUpdate is built from the allowed connection states, work statuses and temperature
 * bounds. The downstream type requires updateItems to return an ArrayList here.
 */
package com.selrono.oneapp.data.devices

import com.selrono.oneapp.common.extensions.updateItems
import com.selrono.oneapp.domain.devices.model.ConnectionState
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.ThermostatWorkStatus
import kotlinx.coroutines.flow.FlowCollector

class DemoDevicesThermostatCollector5(
    private val collector: FlowCollector<ArrayList<Device>>,
    private val possibleConnectionStates: Array<ConnectionState>,
    private val possibleWorkStatuses: Array<ThermostatWorkStatus>,
    private val minTemperature: Int,
    private val maxTemperature: Int,
) : FlowCollector<List<Device>> {

    override suspend fun emit(value: List<Device>) {
        collector.emit(
            value.updateItems(
                DemoThermostatSelector,
            ) {
                // A fresh DemoThermostatUpdate is constructed each time this lambda runs and is
                // applied at once to the item it receives.
                DemoThermostatUpdate(
                    possibleConnectionStates,
                    possibleWorkStatuses,
                    minTemperature,
                    maxTemperature,
                )(it)
            },
        )
    }
}
