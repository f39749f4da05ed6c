/*
 * Turns a device id and thermostat mode into a stream that joins that mode's schedule with the
 * device's clock and forwards each pair into the collector as ThermostatScheduleDateTime values.
 */
package com.selrono.oneapp.control.thermostat

import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.devices.model.ThermostatMode
import com.selrono.oneapp.domain.devices.thermostat.ObserveThermostatModeScheduleUseCase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow

private suspend fun ThermostatControlViewModel.emitScheduleSetpoints(
    collector: FlowCollector<ThermostatScheduleDateTime>,
    pair: Pair<DeviceId, ThermostatMode?>
) {
    val (id, mode) = pair

    // combine waits until both the schedule and the device time have emitted once, then emits
    // again whenever either changes; a null mode yields an empty flow, so nothing is emitted.
    val flow: Flow<ThermostatScheduleDateTime> = mode?.let { safeMode ->
        combine(
            observeThermostatModeScheduleUseCase.observe(ObserveThermostatModeScheduleUseCase.Params(id, safeMode)),
            deviceTimeFlow(id)
        ) { schedule, time ->
            ThermostatScheduleDateTime(safeMode, schedule, time)
        }
    } ?: emptyFlow()

    // Suspends until the combined flow completes; with an empty flow it returns at once.
    collector.emitAll(flow)
}
