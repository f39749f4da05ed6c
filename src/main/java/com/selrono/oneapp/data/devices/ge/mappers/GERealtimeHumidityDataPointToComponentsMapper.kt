/*
 * Passes the realtime humidity reading straight through as one Humidity component, without unit
 * conversion or validation.
 */
package com.selrono.oneapp.data.devices.ge.mappers

import com.zalnorel.cbygekit.services.devices.datapoint.RealtimeHumidityDataPoint
import com.selrono.oneapp.domain.devices.model.Component
import javax.inject.Inject

class GERealtimeHumidityDataPointToComponentsMapper @Inject constructor() :
    GEDataPointToComponentsMapper<RealtimeHumidityDataPoint> {

    override suspend fun map(dataPoint: RealtimeHumidityDataPoint): List<Component> {
        return listOf(Component.Humidity(dataPoint.humidity))
    }
}
