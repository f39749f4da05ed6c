/*
 * Emits one ThermostatMode component from a mode status data point, using
 * GEThermostatModeToThermostatModeMapper to translate the SDK mode into the domain mode.
 */
package com.selrono.oneapp.data.devices.ge.mappers

import com.zalnorel.cbygekit.services.devices.datapoint.ThermostatModeStatusDataPoint
import com.selrono.oneapp.domain.devices.model.Component
import javax.inject.Inject

class GEThermostatModeStatusDataPointToComponentsMapper @Inject constructor(
    private val mapper: GEThermostatModeToThermostatModeMapper
) : GEDataPointToComponentsMapper<ThermostatModeStatusDataPoint> {

    override suspend fun map(dataPoint: ThermostatModeStatusDataPoint): List<Component> =
        listOf(Component.ThermostatMode(mapper.map(dataPoint.thermostatMode)))
}
