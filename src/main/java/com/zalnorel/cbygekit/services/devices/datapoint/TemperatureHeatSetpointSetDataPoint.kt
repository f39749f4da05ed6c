/*
 * Describes the heat setpoint that the app writes to a device as a data point at index 0x0B. The
 * companion Key carries its metadata, marks it as a setting the app may write and the device may
 * report, and converts it to and from a string.
 */
package com.zalnorel.cbygekit.services.devices.datapoint

import com.zalnorel.cbygekit.foundation.model.Temperature
import com.zalnorel.cbygekit.foundation.model.TemperatureSetpointType
import com.zalnorel.cbygekit.services.devices.stringDataPointMapper
import java.util.EnumSet

data class TemperatureHeatSetpointSetDataPoint(
    override val temperature: Temperature,
) : CompanionKeyDataPoint(), TemperatureSetpointDataPoint {
    /**
     * Fixed to HEAT by a getter rather than a constructor property, so it plays no part in
     * equality or copy.
     */
    override val type: TemperatureSetpointType
        get() = TemperatureSetpointType.HEAT

    companion object Key : TemperatureSetpointDataPoint.Key<TemperatureHeatSetpointSetDataPoint>(
        DataPoint.MetaData(index = 0x0B,
            name = "Setpoint_heat_set",
            role = DataPoint.Role.SETTING,
            authorities = EnumSet.of(DataPoint.Authority.APP_WRITE, DataPoint.Authority.DEVICE_REPORT),
            mapper = stringDataPointMapper(
                { dataPoint -> dataPoint.temperature.encodeToString() },
                { value -> TemperatureHeatSetpointSetDataPoint(Temperature.parse(value)) },
            )
        )
    )
}
