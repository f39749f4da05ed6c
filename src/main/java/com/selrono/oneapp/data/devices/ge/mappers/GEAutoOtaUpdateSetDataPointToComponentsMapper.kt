/*
 * Turns a GE auto OTA update data point into a single AutoOtaUpdate component that carries its
 * enabled flag, returned as a one-element list like the other data point mappers.
 */
package com.selrono.oneapp.data.devices.ge.mappers

import com.zalnorel.cbygekit.services.devices.datapoint.AutoOtaUpdateSetDataPoint
import com.selrono.oneapp.domain.devices.model.Component
import javax.inject.Inject

class GEAutoOtaUpdateSetDataPointToComponentsMapper @Inject constructor() :
    GEDataPointToComponentsMapper<AutoOtaUpdateSetDataPoint> {
    override suspend fun map(dataPoint: AutoOtaUpdateSetDataPoint): List<Component> =
        listOf(Component.AutoOtaUpdate(dataPoint.autoOtaEnabled))
}
