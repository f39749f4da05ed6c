/*
 * Describes the thermostat's temperature offset as a setting at index 0x15, carried as text. The
 * key's mapper writes the offset out with toOffsetString and reads it back with Temperature.parse.
 */
package com.zalnorel.cbygekit.services.devices.datapoint

import com.zalnorel.cbygekit.foundation.model.Temperature
import com.zalnorel.cbygekit.foundation.model.toOffsetString
import com.zalnorel.cbygekit.services.devices.stringDataPointMapper

data class ThermostatTemperatureOffsetSetDataPoint(
    val offset: Temperature,
) : CompanionKeyDataPoint() {
    companion object Key : DataPoint.Key<ThermostatTemperatureOffsetSetDataPoint>(
        metaData = DataPoint.MetaData(
            index = 0x15,
            name = "Temperature_Offset",
            role = DataPoint.Role.SETTING,
            mapper = stringDataPointMapper(
                { dataPoint: ThermostatTemperatureOffsetSetDataPoint -> dataPoint.offset.toOffsetString() },
                { value: String -> ThermostatTemperatureOffsetSetDataPoint(Temperature.parse(value)) },
            ),
        )
    )
}
