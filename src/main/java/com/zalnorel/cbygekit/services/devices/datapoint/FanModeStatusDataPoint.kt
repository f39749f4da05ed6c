/*
 * Carries the fan mode the device reports at status index 8, beside the setting at index 9; only a
 * read mapper is supplied, decoding the int through FanMode.byDataPointValue.
 */
package com.zalnorel.cbygekit.services.devices.datapoint

import com.zalnorel.cbygekit.foundation.model.FanMode
import com.zalnorel.cbygekit.services.devices.intDataPointMapper

data class FanModeStatusDataPoint(override val fanMode: FanMode) : CompanionKeyDataPoint(),
    FanModeDataPoint {

    companion object Key : DataPoint.Key<FanModeStatusDataPoint>(
        DataPoint.MetaData(
            index = 8,
            role = DataPoint.Role.STATUS,
            mapper = intDataPointMapper(
                readMapper = { FanModeStatusDataPoint(FanMode.byDataPointValue(it)) },
            ),
        ),
    )
}
