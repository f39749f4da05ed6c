package com.zalnorel.cbygekit.services.devices.datapoint

import com.zalnorel.cbygekit.foundation.model.FanMode
import com.zalnorel.cbygekit.services.devices.intDataPointMapper

/**
 * 风扇模式设置数据点
 */
data class FanModeSetDataPoint(override val fanMode: FanMode) : CompanionKeyDataPoint(), FanModeDataPoint {

    /**
     * Id 9 is a setting that is also readable, since isWriteOnly is false. The mode travels as its
     * dataPointValue int and is parsed back with byDataPointValue.
     */
    companion object Key : DataPoint.Key<FanModeSetDataPoint>(
        DataPoint.MetaData(
            id = 9,
            name = "Fan_Mode_Set",
            role = DataPoint.Role.SETTING,
            isWriteOnly = false,
            mapper = intDataPointMapper(
                serializer = { dataPoint -> dataPoint.fanMode.dataPointValue },
                deserializer = { FanModeSetDataPoint(FanMode.byDataPointValue(it)) },
            ),
        ),
    )
}
