/*
 * Reports the current temperature as a status point. The key's string mapper hands the raw text to
 * Temperature.parse, so the accepted text format is whatever that parser accepts.
 */
package com.zalnorel.cbygekit.services.devices.datapoint

import com.zalnorel.cbygekit.foundation.model.Temperature
import com.zalnorel.cbygekit.services.devices.stringDataPointMapper

data class RealtimeTemperatureDataPoint(val temperature: Temperature) : CompanionKeyDataPoint() {

    companion object Key : DataPoint.Key<RealtimeTemperatureDataPoint>(
        DataPoint.MetaData(
            4,
            role = DataPoint.Role.STATUS,
            mapper = stringDataPointMapper(
                readMapper = { RealtimeTemperatureDataPoint(Temperature.parse(it)) },
            ),
        )
    )
}
