/*
 * Models the thermostat HVAC type reported by the device, decoded from an integer status value.
 */
package com.zalnorel.cbygekit.services.devices.datapoint

import com.zalnorel.cbygekit.foundation.model.HvacType
import com.zalnorel.cbygekit.services.devices.intDataPointMapper

data class ThermostatHvacTypeStatusDataPoint(override val hvacType: HvacType) : CompanionKeyDataPoint(), HvacTypeDataPoint {

    /**
     * Supplies only a readMapper, turning the integer at index 0x0C into an HvacType through
     * byDataPointValue.
     */
    companion object Key : DataPoint.Key<ThermostatHvacTypeStatusDataPoint>(DataPoint.MetaData(
        index = 0x0C,
        role = DataPoint.Role.STATUS,
        mapper = intDataPointMapper(
            readMapper = { dataPoint -> ThermostatHvacTypeStatusDataPoint(hvacType = HvacType.byDataPointValue(dataPoint)) }
        )
    ))
}
