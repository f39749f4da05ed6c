/*
 * Starts watching every thermostat schedule and writes each emitted result to the devices
 * fragment's logger at error level.
 */
package com.zalnorel.cbygekit.debug.ui

import com.zalnorel.cbygekit.services.devices.thermostat.ThermostatScheduleManager
import com.zalnorel.cbygekit.services.devices.thermostat.model.ThermostatScheduleFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Collection lives in viewScope and ends when that scope is cancelled; each call adds another
 * collector.
 */
internal fun ThermostatScheduleManager.observeThermostatSchedules(viewScope: CoroutineScope) {
    observeSchedules(ThermostatScheduleFilter.ALL)
        .onEach { result ->
            CoreDebugDevicesFragment.log.e("Thermostat schedule observe result: $result")
        }
        .launchIn(viewScope)
}
