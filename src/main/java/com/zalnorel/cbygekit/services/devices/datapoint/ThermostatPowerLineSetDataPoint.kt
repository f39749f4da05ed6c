package com.zalnorel.cbygekit.services.devices.datapoint

import com.zalnorel.cbygekit.foundation.model.ThermostatPowerLine
import com.zalnorel.cbygekit.services.devices.intDataPointMapper

/**
 * Wrapper for the Power_Line (0x61) data point.
 */
internal data class ThermostatPowerLineSetDataPoint(val powerLine: ThermostatPowerLine) : CompanionKeyDataPoint() {

    /**
     * Unlike Mode_set and Run_Mode_Set, this setting keeps the default authorities. The encoder
     * and decoder both go through ThermostatPowerLine's dataPointValue.
     */
    companion object Key : DataPoint.Key<ThermostatPowerLineSetDataPoint>(DataPoint.MetaData(
        index = 0x61,
        name = "Power_Line",
        role = DataPoint.Role.SETTING,
        mapper = intDataPointMapper(
            writeMapper = { dataPoint -> dataPoint.powerLine.dataPointValue },
            readMapper = { dataPoint -> ThermostatPowerLineSetDataPoint(powerLine = ThermostatPowerLine.byDataPointValue(dataPoint)) }
        )
    ))
}
