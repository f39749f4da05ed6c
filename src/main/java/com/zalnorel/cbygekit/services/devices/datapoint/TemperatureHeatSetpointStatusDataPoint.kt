package com.zalnorel.cbygekit.services.devices.datapoint

import com.zalnorel.cbygekit.foundation.model.Temperature
import com.zalnorel.cbygekit.foundation.model.TemperatureSetpointType
import com.zalnorel.cbygekit.services.devices.stringDataPointMapper

data class TemperatureHeatSetpointStatusDataPoint(
    override val temperature: Temperature,
) : CompanionKeyDataPoint(), TemperatureSetpointDataPoint {
    override val type: TemperatureSetpointType
        get() = TemperatureSetpointType.HEAT

    /**
     * Status side of the heat setpoint at 0x0A, one below the setting. It has no codeName and
     * lists the thermostat mode status key in evictOnChangeOf.
     */
    companion object Key : TemperatureSetpointDataPoint.Key<TemperatureHeatSetpointStatusDataPoint>(
        DataPoint.MetaData(index = 0x0A,
            role = DataPoint.Role.STATUS,
            evictOnChangeOf = setOf(ThermostatModeStatusDataPoint.Key),
            // Status is only decoded; the encoder keeps its default
            mapper = stringDataPointMapper { value -> TemperatureHeatSetpointStatusDataPoint(Temperature.parse(value)) }
        )
    )
}
