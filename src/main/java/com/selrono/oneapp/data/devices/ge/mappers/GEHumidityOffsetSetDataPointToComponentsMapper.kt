/*
 * Wraps a thermostat humidity-offset data point in a one-element component list, handing the
 * offset's raw value to the domain HumidityOffset type.
 */
package com.selrono.oneapp.data.devices.ge.mappers

import com.zalnorel.cbygekit.services.devices.datapoint.ThermostatHumidityOffsetSetDataPoint
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.HumidityOffset
import javax.inject.Inject

class GEHumidityOffsetSetDataPointToComponentsMapper @Inject constructor() :
    GEDataPointToComponentsMapper<ThermostatHumidityOffsetSetDataPoint> {

    override suspend fun map(dataPoint: ThermostatHumidityOffsetSetDataPoint): List<Component> {
        // The value is passed through unchanged, with no range check or rounding here.
        return listOf(Component.HumidityOffset(HumidityOffset(dataPoint.offset.value)))
    }
}
