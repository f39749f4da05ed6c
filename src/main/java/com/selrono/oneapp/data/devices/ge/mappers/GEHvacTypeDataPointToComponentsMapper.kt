/*
 * Turns a thermostat HVAC-type status data point into a system-type component by delegating the
 * type conversion to the injected mapper.
 */
package com.selrono.oneapp.data.devices.ge.mappers

import com.zalnorel.cbygekit.services.devices.datapoint.ThermostatHvacTypeStatusDataPoint
import com.selrono.oneapp.domain.devices.model.Component
import javax.inject.Inject

class GEHvacTypeDataPointToComponentsMapper @Inject constructor(
    private val mapper: HvacTypeToThermostatSystemTypeMapper
) : GEDataPointToComponentsMapper<ThermostatHvacTypeStatusDataPoint> {

    override suspend fun map(dataPoint: ThermostatHvacTypeStatusDataPoint): List<Component> {
        val type = mapper.map(dataPoint.hvacType)
        // When the type mapper returns null, no component is emitted and callers get an empty list
        // instead of a null entry.
        return if (type == null) {
            emptyList()
        } else {
            listOf(Component.ThermostatSystemType(type))
        }
    }
}
