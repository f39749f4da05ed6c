/*
 * Reports a run mode status data point as a single ThermostatHoldStatus component, since the run
 * mode is reinterpreted as a hold status by GEThermostatRunModeToThermostatHoldStatusMapper rather
 * than kept as a mode.
 */
package com.selrono.oneapp.data.devices.ge.mappers

import com.zalnorel.cbygekit.services.devices.datapoint.ThermostatRunModeStatusDataPoint
import com.selrono.oneapp.domain.devices.model.Component
import javax.inject.Inject

class GEThermostatRunModeStatusDataPointToComponentsMapper @Inject constructor(
    private val mapper: GEThermostatRunModeToThermostatHoldStatusMapper
) : GEDataPointToComponentsMapper<ThermostatRunModeStatusDataPoint> {

    override suspend fun map(dataPoint: ThermostatRunModeStatusDataPoint): List<Component> =
        listOf(Component.ThermostatHoldStatus(mapper.map(dataPoint.runMode)))
}
