package com.zalnorel.cbygekit.services.devices.datapoint

import com.zalnorel.cbygekit.foundation.model.Temperature
import com.zalnorel.cbygekit.foundation.model.TemperatureSetpointType
import com.zalnorel.cbygekit.services.devices.stringDataPointMapper

data class TemperatureEcoMaximumSetpointSetDataPoint(override val temperature: Temperature) : CompanionKeyDataPoint(), TemperatureSetpointDataPoint {
    override val type: TemperatureSetpointType
        get() = TemperatureSetpointType.ECO_MAXIMUM

    /**
     * Id 25 sits one above eco minimum (24). The encodeToString output must parse back with
     * Temperature.parse. Unlike the cool set point, isHidden is left at its default.
     */
    companion object Key : TemperatureSetpointDataPoint.Key<TemperatureEcoMaximumSetpointSetDataPoint>(
        DataPoint.MetaData(
            id = 25,
            label = "Eco_Mode_Max_Setpoint",
            role = DataPoint.Role.SETTING,
            mapper = stringDataPointMapper(
                from = {
                    it.temperature.encodeToString()
                },
                to = {
                    TemperatureEcoMaximumSetpointSetDataPoint(temperature = Temperature.parse(it))
                }
            )
        )
    )
}
