/*
 * Reports the current humidity as a whole number: the companion key declares a status point and
 * passes only a read mapper that wraps each integer.
 */
package com.zalnorel.cbygekit.services.devices.datapoint

import com.zalnorel.cbygekit.services.devices.intDataPointMapper

data class RealtimeHumidityDataPoint(val humidity: Int) : CompanionKeyDataPoint() {

    companion object Key : DataPoint.Key<RealtimeHumidityDataPoint>(
        DataPoint.MetaData(
            5,
            role = DataPoint.Role.STATUS,
            mapper = intDataPointMapper(
                readMapper = { RealtimeHumidityDataPoint(it) },
            ),
        )
    )
}
