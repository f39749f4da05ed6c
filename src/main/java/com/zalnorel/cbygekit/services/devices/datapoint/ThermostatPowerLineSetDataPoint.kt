package com.zalnorel.cbygekit.services.devices.datapoint

import com.zalnorel.cbygekit.foundation.model.ThermostatPowerLine
import com.zalnorel.cbygekit.services.devices.intDataPointMapper

/**
 * Wrapper for the Power_Line (0x61) data point.
 */
internal data class ThermostatPowerLineSetDataPoint(val powerLine: ThermostatPowerLine) : CompanionKeyDataPoint() {

    /**
     * Unlike Mode_set and Run_Mode_Set, this setting leaves isReadable at its default. The encoder
     * and decoder both go through ThermostatPowerLine's dataPointValue.
     */
    companion object Key : DataPoint.Key<ThermostatPowerLineSetDataPoint>(MetaData(
        dataPointCode = 0x61,
        dataPointName = "Power_Line",
        role = DataPoint.Role.SETTING,
        mapper = intDataPointMapper(
            encoder = { dataPoint -> dataPoint.powerLine.dataPointValue },
            decoder = { dataPoint -> ThermostatPowerLineSetDataPoint(powerLine = ThermostatPowerLine.byDataPointValue(dataPoint)) }
        )
    ))
}
