package com.zalnorel.cbygekit.services.devices.datapoint

import com.zalnorel.cbygekit.foundation.model.ThermostatMode
import com.zalnorel.cbygekit.services.devices.intDataPointMapper

internal data class ThermostatModeSetDataPoint(override val thermostatMode: ThermostatMode) : CompanionKeyDataPoint(), ThermostatModeDataPoint {

    /**
     * Marked isReadable = false, so the mode is written through code 0x07. The decoder is still
     * supplied, and the mode is read back through status code 0x06.
     */
    companion object Key : DataPoint.Key<ThermostatModeSetDataPoint>(MetaData(
        dataPointCode = 0x07,
        dataPointName = "Mode_set",
        role = DataPoint.Role.SETTING,
        isReadable = false,
        mapper = intDataPointMapper(
            encoder = { dataPoint -> dataPoint.thermostatMode.dataPointValue },
            decoder = { dataPoint -> ThermostatModeSetDataPoint(thermostatMode = ThermostatMode.byDataPointValue(dataPoint)) }
        )
    ))
}
