/*
 * Carries the selected HVAC type as an integer setting, written as the type's dataPointValue and
 * read back through HvacType.byDataPointValue.
 */
package com.zalnorel.cbygekit.services.devices.datapoint

import com.zalnorel.cbygekit.foundation.model.HvacType
import com.zalnorel.cbygekit.services.devices.intDataPointMapper

/**
 * Implementing HvacTypeDataPoint lets code that reads hvacType through that interface use this
 * setting.
 */
data class ThermostatHvacTypeSetDataPoint(
    override val hvacType: HvacType,
) : CompanionKeyDataPoint(), HvacTypeDataPoint {

    companion object Key : DataPoint.Key<ThermostatHvacTypeSetDataPoint>(
        DataPoint.MetaData(
            13,
            "HVAC_Type_Set",
            DataPoint.Role.SETTING,
            mapper = intDataPointMapper(
                { it.hvacType.dataPointValue },
                { ThermostatHvacTypeSetDataPoint(HvacType.byDataPointValue(it)) }
            )
        )
    )
}
