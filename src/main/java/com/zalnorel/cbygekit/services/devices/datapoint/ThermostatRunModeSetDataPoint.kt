package com.zalnorel.cbygekit.services.devices.datapoint

import com.zalnorel.cbygekit.foundation.model.ThermostatRunMode
import com.zalnorel.cbygekit.services.devices.intDataPointMapper
import java.util.EnumSet

internal data class ThermostatRunModeSetDataPoint(val runMode: ThermostatRunMode) : CompanionKeyDataPoint() {

    /**
     * Write-only setting (no APP_READ) on code 0x11. It does not implement
     * ThermostatModeDataPoint, so it stays separate from the thermostatMode points.
     */
    companion object Key : DataPoint.Key<ThermostatRunModeSetDataPoint>(DataPoint.MetaData(
        index = 0x11,
        name = "Run_Mode_Set",
        role = DataPoint.Role.SETTING,
        authorities = EnumSet.of(DataPoint.Authority.APP_WRITE, DataPoint.Authority.DEVICE_REPORT),
        mapper = intDataPointMapper(
            writeMapper = { dataPoint -> dataPoint.runMode.dataPointValue },
            readMapper = { dataPoint -> ThermostatRunModeSetDataPoint(runMode = ThermostatRunMode.byDataPointValue(dataPoint)) }
        )
    ))
}
