/*
 * Pushes a fixed thermostat baseline to a device in one suspending publish call: heat setpoint 21
 * °C, cool setpoint 25 °C, auto mode and permanent run mode.
 */
package com.zalnorel.cbygekit.debug.ui

import com.zalnorel.cbygekit.foundation.model.ThermostatMode
import com.zalnorel.cbygekit.foundation.model.ThermostatRunMode
import com.zalnorel.cbygekit.foundation.model.celsius
import com.zalnorel.cbygekit.services.devices.DeviceDataPointManager
import com.zalnorel.cbygekit.services.devices.datapoint.TemperatureCoolSetpointSetDataPoint
import com.zalnorel.cbygekit.services.devices.datapoint.TemperatureHeatSetpointSetDataPoint
import com.zalnorel.cbygekit.services.devices.datapoint.ThermostatModeSetDataPoint
import com.zalnorel.cbygekit.services.devices.datapoint.ThermostatRunModeSetDataPoint

internal suspend fun DeviceDataPointManager.publishThermostatDefaults() {
    // The heat setpoint of 21 sits below the cool setpoint of 25, leaving a 4-degree gap, and all
    // four points travel together.
    publish(
        TemperatureHeatSetpointSetDataPoint(21.celsius),
        TemperatureCoolSetpointSetDataPoint(25.celsius),
        ThermostatModeSetDataPoint(ThermostatMode.AUTO),
        ThermostatRunModeSetDataPoint(ThermostatRunMode.PERMANENT),
    )
}
