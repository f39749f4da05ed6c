/*
 * Turns a fan run time set data point into a one-element list holding Component.FanRunTime, with
 * the injected GEFanRunTimeToFanRunTimeMapper converting the run time value.
 */
package com.selrono.oneapp.data.devices.ge.mappers

import com.zalnorel.cbygekit.services.devices.datapoint.FanRunTimeSetDataPoint
import com.selrono.oneapp.domain.devices.model.Component

import javax.inject.Inject

class GEFanRunTimeSetDataPointToComponentsMapper @Inject constructor(
    private val mapper: GEFanRunTimeToFanRunTimeMapper
) : GEDataPointToComponentsMapper<FanRunTimeSetDataPoint> {

    override suspend fun map(dataPoint: FanRunTimeSetDataPoint): List<Component> = listOf(Component.FanRunTime(mapper.map(dataPoint.fanRunTime)))
}
