/*
 * Holds an auto-mode deadband temperature as a setting data point that is converted to and from
 * text.
 */
package com.zalnorel.cbygekit.services.devices.datapoint

import com.zalnorel.cbygekit.foundation.model.Temperature
import com.zalnorel.cbygekit.services.devices.stringDataPointMapper

data class AutoModeDeadbandSetDataPoint(val deadband: Temperature) : CompanionKeyDataPoint() {
    /**
     * Because this key is the companion, CompanionKeyDataPoint finds it by reflection and uses it
     * as every instance's key.
     */
    companion object Key : DataPoint.Key<AutoModeDeadbandSetDataPoint>(DataPoint.MetaData (
        15,
        "Auto_Mode_Deadband",
        DataPoint.Role.SETTING,
        mapper = stringDataPointMapper (
            { it.deadband.encodeToString() },
            { AutoModeDeadbandSetDataPoint(Temperature.parse(it)) }
        )
    ))
}
