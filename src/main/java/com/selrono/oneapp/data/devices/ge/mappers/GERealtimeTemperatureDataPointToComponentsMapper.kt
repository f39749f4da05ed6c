/*
 * Produces one Temperature component from a realtime data point, first converting the device
 * temperature to the domain temperature type through the injected mapper.
 */
package com.selrono.oneapp.data.devices.ge.mappers

import com.zalnorel.cbygekit.services.devices.datapoint.RealtimeTemperatureDataPoint
import com.selrono.oneapp.domain.devices.model.Component
import javax.inject.Inject

class GERealtimeTemperatureDataPointToComponentsMapper @Inject constructor(
    private val mapper: GETemperatureToTemperatureMapper
) : GEDataPointToComponentsMapper<RealtimeTemperatureDataPoint> {

    override suspend fun map(dataPoint: RealtimeTemperatureDataPoint): List<Component> {
        return mapper.map(dataPoint.temperature)
            .let { listOf(Component.Temperature(it)) }
    }
}
