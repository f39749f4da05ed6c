/*
 * Declares the integer status data point at index 3 that holds an error code.
 */
package com.zalnorel.cbygekit.services.devices.datapoint

import com.zalnorel.cbygekit.services.devices.intDataPointMapper

data class ErrorCodeDataPoint(val errorCode: Int) : CompanionKeyDataPoint() {

    /**
     * Only a readMapper is given, and it wraps the integer read from the device.
     */
    companion object Key : DataPoint.Key<ErrorCodeDataPoint>(
        DataPoint.MetaData(
            index = 3,
            role = DataPoint.Role.STATUS,
            mapper = intDataPointMapper(
                readMapper = ::ErrorCodeDataPoint
            )
        ),
    )
}
