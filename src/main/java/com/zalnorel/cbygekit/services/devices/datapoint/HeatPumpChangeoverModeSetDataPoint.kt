/*
 * Holds the heat pump changeover mode setting, stored as a boolean at data point index 27; the
 * companion Key supplies the metadata and the two-way mapping.
 */
package com.zalnorel.cbygekit.services.devices.datapoint

import com.zalnorel.cbygekit.foundation.model.ChangeoverMode
import com.zalnorel.cbygekit.services.devices.booleanDataPointMapper

data class HeatPumpChangeoverModeSetDataPoint(
    val changeoverMode: ChangeoverMode
) : CompanionKeyDataPoint() {

    companion object Key : DataPoint.Key<HeatPumpChangeoverModeSetDataPoint>(
        DataPoint.MetaData(
            index = 27,
            name = "HeatPump_Changeover_Mode",
            role = DataPoint.Role.SETTING,
            mapper = booleanDataPointMapper(
                writeMapper = { dataPoint ->
                    when(dataPoint.changeoverMode) {
                        ChangeoverMode.ON_HEAT -> true
                        ChangeoverMode.ON_COOL -> false
                    }
                },
                readMapper = { value -> HeatPumpChangeoverModeSetDataPoint(
                    changeoverMode = if (value) ChangeoverMode.ON_HEAT else ChangeoverMode.ON_COOL
                ) }
            )
        )
    )
}
