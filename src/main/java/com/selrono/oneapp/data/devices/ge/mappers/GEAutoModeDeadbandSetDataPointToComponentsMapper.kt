/*
 * Turns a GE auto-mode deadband data point into a one-element component list. The deadband is
 * converted through the injected temperature mapper, so the temperature conversion rules stay in
 * that mapper alone.
 */
package com.selrono.oneapp.data.devices.ge.mappers

import com.zalnorel.cbygekit.services.devices.datapoint.AutoModeDeadbandSetDataPoint
import com.selrono.oneapp.domain.devices.model.Component
import javax.inject.Inject

class GEAutoModeDeadbandSetDataPointToComponentsMapper @Inject constructor(
    private val mapper: GETemperatureToTemperatureMapper
) : GEDataPointToComponentsMapper<AutoModeDeadbandSetDataPoint> {
    override suspend fun map(dataPoint: AutoModeDeadbandSetDataPoint): List<Component> =
        listOf(Component.ThermostatAutoModeDeadband(mapper.map(dataPoint.deadband)))
}
