/*
 * Subscribes to the heat and cool setpoint statuses as one combined stream and logs each emitted
 * list. Collection is tied to the fragment's lifecycle scope and ends with it.
 */
package com.zalnorel.cbygekit.debug.ui

import androidx.lifecycle.lifecycleScope

import com.zalnorel.cbygekit.services.devices.DeviceDataPointManager
import com.zalnorel.cbygekit.services.devices.datapoint.TemperatureCoolSetpointStatusDataPoint
import com.zalnorel.cbygekit.services.devices.datapoint.TemperatureHeatSetpointStatusDataPoint

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

fun observeTemperatureSetpoints(manager: DeviceDataPointManager, fragment: CoreDebugDevicesFragment) {
    // Both keys feed a single list per emission, so the logger prints heat and cool setpoints
    // together.
    manager.observeList(TemperatureHeatSetpointStatusDataPoint.Key, TemperatureCoolSetpointStatusDataPoint.Key)
        .onEach(::logTemperatureSetpoints)
        .launchIn(fragment.lifecycleScope)
}
