/*
 * Sends a fixed cooling preset to the device: a cool setpoint of 27 degrees Celsius, cool
 * thermostat mode and permanent run mode.
 */
package com.zalnorel.cbygekit.debug.ui

import com.zalnorel.cbygekit.foundation.model.ThermostatMode
import com.zalnorel.cbygekit.foundation.model.ThermostatRunMode
import com.zalnorel.cbygekit.foundation.model.celsius
import com.zalnorel.cbygekit.services.devices.DeviceDataPointManager
import com.zalnorel.cbygekit.services.devices.datapoint.TemperatureCoolSetpointSetDataPoint
import com.zalnorel.cbygekit.services.devices.datapoint.ThermostatModeSetDataPoint
import com.zalnorel.cbygekit.services.devices.datapoint.ThermostatRunModeSetDataPoint

suspend fun publishCoolSetpointPreset(manager: DeviceDataPointManager) {
    // All three set data points go through one publish call, and this function suspends until that
    // call returns.
    manager.publish(
        TemperatureCoolSetpointSetDataPoint(27.celsius),
        ThermostatModeSetDataPoint(ThermostatMode.COOL),
        ThermostatRunModeSetDataPoint(ThermostatRunMode.PERMANENT),
    )
}
