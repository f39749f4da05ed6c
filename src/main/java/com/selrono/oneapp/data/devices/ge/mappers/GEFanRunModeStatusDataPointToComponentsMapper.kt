/*
 * Converts a fan run mode status data point into a single Component.FanRunStatus, using the
 * injected GEFanRunStatusToFanRunModeMapper to turn the run mode into a status.
 */
package com.selrono.oneapp.data.devices.ge.mappers

import com.zalnorel.cbygekit.services.devices.datapoint.FanRunModeStatusDataPoint
import com.selrono.oneapp.domain.devices.model.Component

import javax.inject.Inject

class GEFanRunModeStatusDataPointToComponentsMapper @Inject constructor(
    private val mapper: GEFanRunStatusToFanRunModeMapper
) : GEDataPointToComponentsMapper<FanRunModeStatusDataPoint> {

    override suspend fun map(dataPoint: FanRunModeStatusDataPoint): List<Component> = listOf(Component.FanRunStatus(mapper.map(dataPoint.fanRunMode)))
}
