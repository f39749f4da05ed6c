/*
 * Declares the boolean setting data point at index 19, named Dehumidification_Enable.
 */
package com.zalnorel.cbygekit.services.devices.datapoint

import com.zalnorel.cbygekit.services.devices.booleanDataPointMapper

data class DehumidificationEnabledSetDataPoint(val enabled: Boolean) : CompanionKeyDataPoint() {

    /**
     * The mapper reads the enabled property when writing and builds a new instance through the
     * constructor when reading.
     */
    companion object Key : DataPoint.Key<DehumidificationEnabledSetDataPoint>(
        DataPoint.MetaData(
            index = 19,
            name = "Dehumidification_Enable",
            role = DataPoint.Role.SETTING,
            mapper = booleanDataPointMapper(
                writeMapper = DehumidificationEnabledSetDataPoint::enabled,
                readMapper = ::DehumidificationEnabledSetDataPoint,
            ),
        ),
    )
}
