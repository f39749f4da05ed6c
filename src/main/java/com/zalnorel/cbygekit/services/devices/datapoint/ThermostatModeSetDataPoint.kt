package com.zalnorel.cbygekit.services.devices.datapoint

import com.zalnorel.cbygekit.foundation.model.ThermostatMode
import com.zalnorel.cbygekit.services.devices.intDataPointMapper
import java.util.EnumSet

internal data class ThermostatModeSetDataPoint(override val thermostatMode: ThermostatMode) : CompanionKeyDataPoint(), ThermostatModeDataPoint {

    /**
     * Not readable by the app (no APP_READ), so the mode is written through code 0x07. The decoder is still
     * supplied, and the mode is read back through status code 0x06.
     */
    companion object Key : DataPoint.Key<ThermostatModeSetDataPoint>(DataPoint.MetaData(
        index = 0x07,
        name = "Mode_set",
        role = DataPoint.Role.SETTING,
        authorities = EnumSet.of(DataPoint.Authority.APP_WRITE, DataPoint.Authority.DEVICE_REPORT),
        mapper = intDataPointMapper(
            writeMapper = { dataPoint -> dataPoint.thermostatMode.dataPointValue },
            readMapper = { dataPoint -> ThermostatModeSetDataPoint(thermostatMode = ThermostatMode.byDataPointValue(dataPoint)) }
        )
    ))
}
