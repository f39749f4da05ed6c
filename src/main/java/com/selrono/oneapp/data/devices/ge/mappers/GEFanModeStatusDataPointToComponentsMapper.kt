/*
 * Converts a fan mode status data point into a one-item component list holding Component.FanMode.
 */
package com.selrono.oneapp.data.devices.ge.mappers

import com.zalnorel.cbygekit.services.devices.datapoint.FanModeStatusDataPoint
import com.selrono.oneapp.domain.devices.model.Component

import javax.inject.Inject

class GEFanModeStatusDataPointToComponentsMapper @Inject constructor(
    private val mapper: GEFanModeToFanModeMapper
) : GEDataPointToComponentsMapper<FanModeStatusDataPoint> {

    /**
     * The injected mapper turns the library fan mode into the domain fan mode before it is
     * wrapped.
     */
    override suspend fun map(dataPoint: FanModeStatusDataPoint): List<Component> = listOf(Component.FanMode(mapper.map(dataPoint.fanMode)))
}
