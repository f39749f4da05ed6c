/*
 * Models the writable eco minimum setpoint: a Temperature tagged ECO_MINIMUM. Its companion Key
 * registers it as a SETTING at index 24 under the name Eco_Mode_Min_Setpoint, using the same
 * encode and parse pair as the other setpoint settings.
 */
package com.zalnorel.cbygekit.services.devices.datapoint

import com.zalnorel.cbygekit.foundation.model.Temperature
import com.zalnorel.cbygekit.foundation.model.TemperatureSetpointType
import com.zalnorel.cbygekit.services.devices.stringDataPointMapper

data class TemperatureEcoMinimumSetpointSetDataPoint(override val temperature: Temperature) : CompanionKeyDataPoint(), TemperatureSetpointDataPoint {
    /**
     * This is a getter, not a constructor property, so copy and equals ignore it.
     */
    override val type: TemperatureSetpointType
        get() = TemperatureSetpointType.ECO_MINIMUM

    /**
     * It sits one index below eco maximum (25), and its mapper mirrors that point's encodeToString
     * and Temperature.parse pair.
     */
    companion object Key : TemperatureSetpointDataPoint.Key<TemperatureEcoMinimumSetpointSetDataPoint>(
        DataPoint.MetaData(
            index = 24,
            name = "Eco_Mode_Min_Setpoint",
            role = DataPoint.Role.SETTING,
            mapper = stringDataPointMapper(
                writeMapper = {
                    it.temperature.encodeToString()
                },
                readMapper = {
                    TemperatureEcoMinimumSetpointSetDataPoint(temperature = Temperature.parse(it))
                }
            )
        )
    )
}
