/*
 * Describes the thermostat's work status as a status data point at index 0x60, built from an
 * integer value.
 */
package com.zalnorel.cbygekit.services.devices.datapoint

import com.zalnorel.cbygekit.services.devices.intDataPointMapper
import com.zalnorel.cbygekit.services.devices.thermostat.model.ThermostatWorkStatus

data class ThermostatWorkStatusDataPoint(
    val workStatus: ThermostatWorkStatus,
) : CompanionKeyDataPoint() {
    companion object Key : DataPoint.Key<ThermostatWorkStatusDataPoint>(
        metaData = DataPoint.MetaData(
            index = 0x60,
            role = DataPoint.Role.STATUS,
            mapper = intDataPointMapper { value: Int ->
                ThermostatWorkStatusDataPoint(value.toWorkStatus())
            },
        )
    )
}
