/*
 * Carries the humidity offset setting as text: the mapper writes it with toString and reads it
 * back through HumidityOffset.parse.
 */
package com.zalnorel.cbygekit.services.devices.datapoint

import com.zalnorel.cbygekit.foundation.model.HumidityOffset
import com.zalnorel.cbygekit.services.devices.stringDataPointMapper

data class ThermostatHumidityOffsetSetDataPoint(
    val offset: HumidityOffset
) : CompanionKeyDataPoint(){

    /**
     * Parse must accept whatever toString produces, or a stored offset would not survive a round
     * trip.
     */
    companion object Key : DataPoint.Key<ThermostatHumidityOffsetSetDataPoint>(
        DataPoint.MetaData(
            22,
            "Humidity_Offset",
            DataPoint.Role.SETTING,
            mapper = stringDataPointMapper(
                { it.offset.toString() },
                {ThermostatHumidityOffsetSetDataPoint(HumidityOffset.parse(it)) }
            )
        )
    )
}
