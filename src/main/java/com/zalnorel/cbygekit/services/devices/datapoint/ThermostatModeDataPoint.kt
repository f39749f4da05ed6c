/*
 * Shared contract through which mode data points, such as the status and set points, expose their
 * ThermostatMode.
 */
package com.zalnorel.cbygekit.services.devices.datapoint

import com.zalnorel.cbygekit.foundation.model.ThermostatMode

internal sealed interface ThermostatModeDataPoint : DataPoint {
    /**
     * @property thermostatMode The [ThermostatMode] value.
     */
    val thermostatMode: ThermostatMode
}
