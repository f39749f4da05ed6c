/*
 * Holds one on/off thermostat setting, and a boolean mapper converts between the enabled flag and
 * the data point value.
 */
package com.zalnorel.cbygekit.services.devices.datapoint

import com.zalnorel.cbygekit.services.devices.booleanDataPointMapper

data class ThermostatEarlyOnSetDataPoint(val enabled: Boolean) : CompanionKeyDataPoint() {

    /**
     * The companion object is the key and holds the single metadata entry for this setting.
     */
    companion object Key : DataPoint.Key<ThermostatEarlyOnSetDataPoint>(
        DataPoint.MetaData(
            23,
            "EarlyON_Enable",
            DataPoint.Role.SETTING,
            mapper = booleanDataPointMapper({ it.enabled }, ::ThermostatEarlyOnSetDataPoint)
        )
    )
}
