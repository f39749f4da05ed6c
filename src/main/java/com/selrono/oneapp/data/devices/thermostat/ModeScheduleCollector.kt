/*
 * Wraps a downstream FlowCollector so each ThermostatSchedule emitted to it is forwarded as a new
 * schedule holding only the itemMap entries whose key mode equals the given mode.
 */
package com.selrono.oneapp.data.devices.thermostat

import com.selrono.oneapp.domain.devices.model.ThermostatMode
import com.selrono.oneapp.domain.devices.thermostat.ThermostatSchedule

import kotlinx.coroutines.flow.FlowCollector

class ModeScheduleCollector(
    private val collector: FlowCollector<ThermostatSchedule>,
    private val mode: ThermostatMode
) : FlowCollector<ThermostatSchedule> {

    override suspend fun emit(value: ThermostatSchedule) {
        collector.emit(
            ThermostatSchedule(
                value.itemMap.filterKeys { key ->
                    key.mode == mode
                }
            )
        )
    }
}
