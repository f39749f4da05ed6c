/*
 * Holds an aux FurnaceType as a setting data point that is mapped to and from an integer.
 */
package com.zalnorel.cbygekit.services.devices.datapoint

import com.zalnorel.cbygekit.foundation.model.FurnaceType
import com.zalnorel.cbygekit.services.devices.intDataPointMapper

data class AuxFurnaceTypeSetDataPoint(val auxFurnaceType: FurnaceType) : CompanionKeyDataPoint() {
    /**
     * Encoding reads dataPointValue and decoding looks the integer up with
     * FurnaceType.byDataPointValue, so the two mappings must agree for each type.
     */
    companion object Key : DataPoint.Key<AuxFurnaceTypeSetDataPoint>(DataPoint.MetaData(
        98,
        "Aux_Furnace_Type_set",
        DataPoint.Role.SETTING,
        mapper = intDataPointMapper(
            { it.auxFurnaceType.dataPointValue },
            { AuxFurnaceTypeSetDataPoint(FurnaceType.byDataPointValue(it)) }
        )
    ))
}
