/*
 * Maps the device setting at index 20 to a Celsius or Fahrenheit choice through a boolean data
 * point mapper.
 */
package com.zalnorel.cbygekit.services.devices.datapoint

import com.zalnorel.cbygekit.foundation.model.TemperatureUnit
import com.zalnorel.cbygekit.services.devices.booleanDataPointMapper

data class TemperatureUnitSetDataPoint(
    val temperatureUnit: TemperatureUnit
) : CompanionKeyDataPoint() {
    companion object Key : DataPoint.Key<TemperatureUnitSetDataPoint>(
        metaData = DataPoint.MetaData(
            index = 20,
            name = "Temperature_Unit",
            role = DataPoint.Role.SETTING,
            mapper = booleanDataPointMapper(
                writeMapper = { dataPoint -> when(dataPoint.temperatureUnit) {
                    // The device's boolean means "is Celsius": true is Celsius and false is
                    // Fahrenheit, and the readMapper below applies the same rule in reverse.
                    TemperatureUnit.FAHRENHEIT -> false
                    TemperatureUnit.CELSIUS -> true
                }},
                readMapper = { isCelsius -> TemperatureUnitSetDataPoint(
                    if (isCelsius) TemperatureUnit.CELSIUS else TemperatureUnit.FAHRENHEIT)
                }
            )
        )
    )
}
