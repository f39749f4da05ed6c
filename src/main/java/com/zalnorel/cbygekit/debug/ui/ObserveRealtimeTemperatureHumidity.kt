/*
 * Subscribes to realtime temperature and humidity together and logs each combined reading,
 * collecting in the fragment's lifecycle scope until that scope is cancelled.
 */
package com.zalnorel.cbygekit.debug.ui

import androidx.lifecycle.lifecycleScope

import com.zalnorel.cbygekit.services.devices.DeviceDataPointManager
import com.zalnorel.cbygekit.services.devices.datapoint.RealtimeHumidityDataPoint
import com.zalnorel.cbygekit.services.devices.datapoint.RealtimeTemperatureDataPoint

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

fun observeRealtimeTemperatureHumidity(manager: DeviceDataPointManager, fragment: CoreDebugDevicesFragment) {
    // The two keys yield a flow of temperature-then-humidity pairs, the exact shape the logger
    // takes.
    manager.observe(RealtimeTemperatureDataPoint.Key, RealtimeHumidityDataPoint.Key)
        .onEach(::logRealtimeTemperatureHumidity)
        .launchIn(fragment.lifecycleScope)
}
