/*
 * Wraps a thermostat work-status data point in components. The injected status mapper converts the
 * raw work status, and the result becomes the single ThermostatWorkStatus component of the
 * returned list, whatever the status is.
 */
package com.selrono.oneapp.data.devices.ge.mappers

import com.zalnorel.cbygekit.services.devices.datapoint.ThermostatWorkStatusDataPoint
import com.selrono.oneapp.domain.devices.model.Component
import javax.inject.Inject

/**
 * Mapper to map a [ThermostatWorkStatusDataPoint] to a list of [Component].
 */
class GEThermostatWorkStatusDataPointToComponentsMapper @Inject constructor(
    private val mapper: GEThermostatWorkStatusToThermostatWorkStatusMapper,
) : GEDataPointToComponentsMapper<ThermostatWorkStatusDataPoint> {

    override suspend fun map(dataPoint: ThermostatWorkStatusDataPoint): List<Component> {
        val workStatus = mapper.map(dataPoint.workStatus)

        return listOf(Component.ThermostatWorkStatus(workStatus))
    }
}
