/*
 * Holds the furnace type setting as data point index 14; its companion Key carries that metadata
 * and an integer mapper that converts in both directions.
 */
package com.zalnorel.cbygekit.services.devices.datapoint

import com.zalnorel.cbygekit.foundation.model.FurnaceType
import com.zalnorel.cbygekit.services.devices.intDataPointMapper

data class FurnaceTypeSetDataPoint(
    val furnaceType: FurnaceType
) : CompanionKeyDataPoint() {

    companion object Key : DataPoint.Key<FurnaceTypeSetDataPoint>(
        DataPoint.MetaData(
            index = 14,
            name = "Furnace_Type_set",
            role = DataPoint.Role.SETTING,
            mapper = intDataPointMapper(
                writeMapper = { dataPoint -> dataPoint.furnaceType.dataPointValue },
                readMapper = { value -> FurnaceTypeSetDataPoint(FurnaceType.byDataPointValue(value)) }
            )
        )
    )
}
