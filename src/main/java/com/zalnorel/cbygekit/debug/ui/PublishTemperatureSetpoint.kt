/*
 * Pairs a setpoint type with a temperature in one TemperatureSetpointSetDataPoint and publishes it
 * through the given manager.
 */
package com.zalnorel.cbygekit.debug.ui

import com.zalnorel.cbygekit.foundation.model.Temperature
import com.zalnorel.cbygekit.foundation.model.TemperatureSetpointType
import com.zalnorel.cbygekit.services.devices.DeviceDataPointManager
import com.zalnorel.cbygekit.services.devices.datapoint.TemperatureSetpointSetDataPoint

suspend fun publishTemperatureSetpoint(
    dataPointManager: DeviceDataPointManager,
    setpointType: TemperatureSetpointType,
    temperature: Temperature
) {
    // Both values go into a single data point, so one publish call carries them together.
    dataPointManager.publish(
        TemperatureSetpointSetDataPoint(setpointType, temperature)
    )
}
