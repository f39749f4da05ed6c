package com.zalnorel.cbygekit.services.devices.datapoint

import com.zalnorel.cbygekit.foundation.model.Temperature
import com.zalnorel.cbygekit.foundation.model.TemperatureSetpointType
import com.zalnorel.cbygekit.services.devices.stringDataPointMapper

data class TemperatureCoolSetpointStatusDataPoint(override val temperature: Temperature) : CompanionKeyDataPoint(), TemperatureSetpointDataPoint {
    override val type: TemperatureSetpointType
        get() = TemperatureSetpointType.COOL

    /**
     * Read-side partner of id 92. Only a `to` mapper is given, so strings are decoded into this
     * point but no encoder is supplied. ThermostatModeStatusDataPoint.Key is listed as required
     * metadata.
     */
    companion object Key : TemperatureSetpointDataPoint.Key<TemperatureCoolSetpointStatusDataPoint>(
        DataPoint.MetaData(
            id = 91,
            role = DataPoint.Role.STATUS,
            requiredMetadata = setOf(
                ThermostatModeStatusDataPoint.Key
            ),
            mapper = stringDataPointMapper(
                to = {
                    TemperatureCoolSetpointStatusDataPoint(Temperature.parse(it))
                }
            )
        )
    )
}
