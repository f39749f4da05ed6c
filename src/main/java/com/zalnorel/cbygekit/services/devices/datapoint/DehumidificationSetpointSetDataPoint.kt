/*
 * Declares the integer setting data point at index 18, named Dehumidification_Setpoint.
 */
package com.zalnorel.cbygekit.services.devices.datapoint

import com.zalnorel.cbygekit.services.devices.intDataPointMapper

data class DehumidificationSetpointSetDataPoint(val dehumidicationSetPoint: Int) : CompanionKeyDataPoint() {

    /**
     * The mapper writes the dehumidicationSetPoint property and reads by passing the integer to
     * the constructor.
     */
    companion object Key : DataPoint.Key<DehumidificationSetpointSetDataPoint>(
        DataPoint.MetaData(
            index = 18,
            name = "Dehumidification_Setpoint",
            role = DataPoint.Role.SETTING,
            mapper = intDataPointMapper(
                writeMapper = DehumidificationSetpointSetDataPoint::dehumidicationSetPoint,
                readMapper = ::DehumidificationSetpointSetDataPoint,
            ),
        ),
    )
}
