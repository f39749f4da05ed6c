/*
 * Turns a thermostat early-on data point into a one-element component list, copying its enabled
 * flag straight into Component.ThermostatEarlyOn with no conversion.
 */
package com.selrono.oneapp.data.devices.ge.mappers

import com.zalnorel.cbygekit.services.devices.datapoint.ThermostatEarlyOnSetDataPoint
import com.selrono.oneapp.domain.devices.model.Component

import javax.inject.Inject

class GEEarlyOnSetDataPointToComponentsMapper @Inject constructor() : GEDataPointToComponentsMapper<ThermostatEarlyOnSetDataPoint> {

    override suspend fun map(dataPoint: ThermostatEarlyOnSetDataPoint): List<Component> = listOf(Component.ThermostatEarlyOn(dataPoint.enabled))
}
