/*
 * Logs a paired realtime temperature and humidity reading through the debug fragment's shared log,
 * relying on the pair's string form to show both values.
 */
package com.zalnorel.cbygekit.debug.ui

import com.zalnorel.cbygekit.services.devices.datapoint.RealtimeHumidityDataPoint
import com.zalnorel.cbygekit.services.devices.datapoint.RealtimeTemperatureDataPoint

suspend fun logRealtimeTemperatureHumidity(pair: Pair<RealtimeTemperatureDataPoint, RealtimeHumidityDataPoint>) {
    CoreDebugDevicesFragment.log.e("Realtime Temperature & Humidity: $pair")
}
