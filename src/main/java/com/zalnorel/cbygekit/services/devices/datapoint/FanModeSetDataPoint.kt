package com.zalnorel.cbygekit.services.devices.datapoint

import com.zalnorel.cbygekit.foundation.model.FanMode
import com.zalnorel.cbygekit.services.devices.intDataPointMapper

/**
 * 风扇模式设置数据点
 */
data class FanModeSetDataPoint(override val fanMode: FanMode) : CompanionKeyDataPoint(), FanModeDataPoint {

    /**
     * Id 9 is a setting that is also readable, with the default authorities. The mode travels as its
     * dataPointValue int and is parsed back with byDataPointValue.
     */
    companion object Key : DataPoint.Key<FanModeSetDataPoint>(
        DataPoint.MetaData(
            index = 9,
            name = "Fan_Mode_Set",
            role = DataPoint.Role.SETTING,
            mapper = intDataPointMapper(
                writeMapper = { dataPoint -> dataPoint.fanMode.dataPointValue },
                readMapper = { FanModeSetDataPoint(FanMode.byDataPointValue(it)) },
            ),
        ),
    )
}
