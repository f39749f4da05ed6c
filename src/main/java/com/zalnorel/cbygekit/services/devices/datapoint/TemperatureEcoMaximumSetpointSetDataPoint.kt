/*
 * Models the writable eco maximum setpoint: a Temperature tagged ECO_MAXIMUM. Its companion Key
 * registers it as a SETTING at index 25 under the name Eco_Mode_Max_Setpoint. The string mapper
 * encodes with encodeToString and decodes with Temperature.parse.
 */
package com.zalnorel.cbygekit.services.devices.datapoint

import com.zalnorel.cbygekit.foundation.model.Temperature
import com.zalnorel.cbygekit.foundation.model.TemperatureSetpointType
import com.zalnorel.cbygekit.services.devices.stringDataPointMapper

/**
 * Temperature is the only constructor property, so two points are equal exactly when their
 * temperatures are equal.
 */
data class TemperatureEcoMaximumSetpointSetDataPoint(override val temperature: Temperature) : CompanionKeyDataPoint(), TemperatureSetpointDataPoint {
    /**
     * The type is fixed by the class and cannot be passed in, so it always matches the Key it is
     * written under.
     */
    override val type: TemperatureSetpointType
        get() = TemperatureSetpointType.ECO_MAXIMUM

    /**
     * Id 25 sits one above eco minimum (24). The encodeToString output must parse back with
     * Temperature.parse.
     */
    companion object Key : TemperatureSetpointDataPoint.Key<TemperatureEcoMaximumSetpointSetDataPoint>(
        DataPoint.MetaData(
            index = 25,
            name = "Eco_Mode_Max_Setpoint",
            role = DataPoint.Role.SETTING,
            mapper = stringDataPointMapper(
                writeMapper = {
                    it.temperature.encodeToString()
                },
                readMapper = {
                    TemperatureEcoMaximumSetpointSetDataPoint(temperature = Temperature.parse(it))
                }
            )
        )
    )
}
