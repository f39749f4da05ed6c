/*
 * Turns a thermostat temperature offset data point into a one-element component list, passing the
 * offset's unit and value to GETemperatureToTemperatureMapper and wrapping the result as a domain
 * TemperatureOffset.
 */
package com.selrono.oneapp.data.devices.ge.mappers

import com.zalnorel.cbygekit.services.devices.datapoint.ThermostatTemperatureOffsetSetDataPoint
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.TemperatureOffset
import javax.inject.Inject

class GETemperatureOffsetSetDataPointToComponentsMapper @Inject constructor(
    private val mapper: GETemperatureToTemperatureMapper
) : GEDataPointToComponentsMapper<ThermostatTemperatureOffsetSetDataPoint> {

    override suspend fun map(dataPoint: ThermostatTemperatureOffsetSetDataPoint): List<Component> =
        listOf(Component.TemperatureOffset(TemperatureOffset(mapper.map(dataPoint.offset))))
}
