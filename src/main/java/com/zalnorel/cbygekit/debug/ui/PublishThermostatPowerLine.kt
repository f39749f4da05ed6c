/*
 * Wraps a ThermostatPowerLine value in a ThermostatPowerLineSetDataPoint and publishes it through
 * the supplied manager, suspending until publish returns.
 */
package com.zalnorel.cbygekit.debug.ui

import com.zalnorel.cbygekit.foundation.model.ThermostatPowerLine
import com.zalnorel.cbygekit.services.devices.DeviceDataPointManager
import com.zalnorel.cbygekit.services.devices.datapoint.ThermostatPowerLineSetDataPoint

suspend fun publishThermostatPowerLine(
    dataPointManager: DeviceDataPointManager,
    line: ThermostatPowerLine
) {
    dataPointManager.publish(ThermostatPowerLineSetDataPoint(line))
}
