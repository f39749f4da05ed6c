package com.zalnorel.cbygekit.services.devices.datapoint

import com.zalnorel.cbygekit.foundation.model.Temperature
import com.zalnorel.cbygekit.foundation.model.toOffsetString
import com.zalnorel.cbygekit.services.devices.stringDataPointMapper

data class ThermostatTemperatureOffsetSetDataPoint(
    val offset: Temperature,
) : CompanionKeyDataPoint() {
    companion object Key : DataPoint.Key<ThermostatTemperatureOffsetSetDataPoint>(
        metaData = MetaData(
            id = 0x15,
            code = "Temperature_Offset",
            role = Role.SETTING,
            mapper = stringDataPointMapper(
                { dataPoint: ThermostatTemperatureOffsetSetDataPoint -> dataPoint.offset.toOffsetString() },
                { value: String -> ThermostatTemperatureOffsetSetDataPoint(Temperature.parse(value)) },
            ),
        )
    )
}
