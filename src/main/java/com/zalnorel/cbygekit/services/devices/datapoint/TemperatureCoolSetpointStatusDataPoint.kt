package com.zalnorel.cbygekit.services.devices.datapoint

import com.zalnorel.cbygekit.foundation.model.Temperature
import com.zalnorel.cbygekit.foundation.model.TemperatureSetpointType
import com.zalnorel.cbygekit.services.devices.stringDataPointMapper

data class TemperatureCoolSetpointStatusDataPoint(override val temperature: Temperature) : CompanionKeyDataPoint(), TemperatureSetpointDataPoint {
    override val type: TemperatureSetpointType
        get() = TemperatureSetpointType.COOL

    /**
     * Read-side partner of id 92. Only a `to` mapper is given, so strings are decoded into this
     * point but no encoder is supplied. ThermostatModeStatusDataPoint.Key is listed in
     * evictOnChangeOf.
     */
    companion object Key : TemperatureSetpointDataPoint.Key<TemperatureCoolSetpointStatusDataPoint>(
        DataPoint.MetaData(
            index = 91,
            role = DataPoint.Role.STATUS,
            evictOnChangeOf = setOf(
                ThermostatModeStatusDataPoint.Key
            ),
            mapper = stringDataPointMapper(
                readMapper = {
                    TemperatureCoolSetpointStatusDataPoint(Temperature.parse(it))
                }
            )
        )
    )
}
