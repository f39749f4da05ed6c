package com.selrono.oneapp.data.devices.thermostat

import com.selrono.oneapp.domain.devices.model.ThermostatMode
import com.selrono.oneapp.domain.devices.thermostat.ThermostatSchedule

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Maps each upstream schedule to one holding only the setpoints of [mode]. */
class ModeScheduleFlow(
    private val upstream: Flow<ThermostatSchedule>,
    private val mode: ThermostatMode
) : Flow<ThermostatSchedule> {

    /**
     * Each collector gets its own upstream collection, filtered per emission by
     * ModeScheduleCollector.
     */
    override suspend fun collect(collector: FlowCollector<ThermostatSchedule>) {
        upstream.collect(ModeScheduleCollector(collector, mode))
    }
}
