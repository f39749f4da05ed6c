package com.zalnorel.cbygekit.services.devices.datapoint

import com.zalnorel.cbygekit.foundation.model.ThermostatRunMode
import com.zalnorel.cbygekit.services.devices.intDataPointMapper

internal data class ThermostatRunModeSetDataPoint(val runMode: ThermostatRunMode) : CompanionKeyDataPoint() {

    /**
     * Write-only setting (isReadable = false) on code 0x11. It does not implement
     * ThermostatModeDataPoint, so it stays separate from the thermostatMode points.
     */
    companion object Key : DataPoint.Key<ThermostatRunModeSetDataPoint>(MetaData(
        dataPointCode = 0x11,
        dataPointName = "Run_Mode_Set",
        role = DataPoint.Role.SETTING,
        isReadable = false,
        mapper = intDataPointMapper(
            encoder = { dataPoint -> dataPoint.runMode.dataPointValue },
            decoder = { dataPoint -> ThermostatRunModeSetDataPoint(runMode = ThermostatRunMode.byDataPointValue(dataPoint)) }
        )
    ))
}
