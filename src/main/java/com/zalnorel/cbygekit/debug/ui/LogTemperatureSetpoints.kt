/*
 * Logs one list of temperature setpoint data points through the debug fragment's shared log.
 */
package com.zalnorel.cbygekit.debug.ui

import com.zalnorel.cbygekit.services.devices.datapoint.DataPoint

suspend fun logTemperatureSetpoints(list: List<DataPoint?>) {
    CoreDebugDevicesFragment.log.e("Temperature setpoints: $list")
}
