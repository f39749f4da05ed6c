/*
 * Wraps the unit carried by a temperature-unit data point as a single TemperatureUnit component,
 * with the enum translation delegated to GETemperatureUnitToTemperatureUnitMapper.
 */
package com.selrono.oneapp.data.devices.ge.mappers

import com.zalnorel.cbygekit.services.devices.datapoint.TemperatureUnitSetDataPoint
import com.selrono.oneapp.domain.devices.model.Component
import javax.inject.Inject

class GETemperatureUnitSetDataPointToComponentsMapper @Inject constructor(
    private val mapper: GETemperatureUnitToTemperatureUnitMapper
) : GEDataPointToComponentsMapper<TemperatureUnitSetDataPoint> {

    override suspend fun map(dataPoint: TemperatureUnitSetDataPoint): List<Component> =
        listOf(Component.TemperatureUnit(mapper.map(dataPoint.temperatureUnit)))
}
