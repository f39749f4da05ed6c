/*
 * Carries the thermostat mode the device reports as status on code 0x06, the read-back counterpart
 * of the Mode_set point written on 0x07.
 */
package com.zalnorel.cbygekit.services.devices.datapoint

import com.zalnorel.cbygekit.foundation.model.ThermostatMode
import com.zalnorel.cbygekit.services.devices.intDataPointMapper

data class ThermostatModeStatusDataPoint(override val thermostatMode: ThermostatMode) : CompanionKeyDataPoint(), ThermostatModeDataPoint {

    /**
     * No authorities are passed, so the MetaData defaults apply, and only a readMapper is given.
     */
    companion object Key : DataPoint.Key<ThermostatModeStatusDataPoint>(DataPoint.MetaData(
        index = 0x06,
        role = DataPoint.Role.STATUS,
        mapper = intDataPointMapper(
            readMapper = { dataPoint -> ThermostatModeStatusDataPoint(thermostatMode = ThermostatMode.byDataPointValue(dataPoint)) }
        )
    ))
}
