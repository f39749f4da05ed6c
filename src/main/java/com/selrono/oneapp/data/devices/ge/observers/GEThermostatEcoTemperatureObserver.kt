/*
 * Joins the device's eco minimum and eco maximum setpoint data points into one eco mode setting
 * component. Each temperature goes through the injected temperature mapper, and the pair is
 * emitted as a one-item component list whenever either setpoint changes.
 */
package com.selrono.oneapp.data.devices.ge.observers

import com.zalnorel.cbygekit.services.devices.DeviceService
import com.zalnorel.cbygekit.services.devices.datapoint.TemperatureEcoMaximumSetpointSetDataPoint
import com.zalnorel.cbygekit.services.devices.datapoint.TemperatureEcoMinimumSetpointSetDataPoint
import com.selrono.oneapp.data.devices.ge.mappers.GETemperatureToTemperatureMapper
import com.selrono.oneapp.data.extensions.toGEType
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.GEDeviceId

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull

/**
 * Uses its own combining logic in place of the single-key data point base class, because one
 * component needs two data points.
 */
class GEThermostatEcoTemperatureObserver @Inject constructor(
    private val deviceService: DeviceService,
    internal val mapper: GETemperatureToTemperatureMapper,
) : GEComponentObserver {

    /**
     * Nothing is emitted until both setpoints have given a non-null value; after that, each update
     * to either one emits the new value paired with the other's latest.
     */
    override suspend fun observe(id: GEDeviceId): Flow<List<Component>> {
        val manager = deviceService.getDeviceDataPointManager(id.toGEType())

        // For example, if only the minimum has arrived, nothing is sent; once the maximum arrives,
        // both temperatures are mapped and sent together.
        return combine(
            manager.observe(TemperatureEcoMinimumSetpointSetDataPoint.Key).filterNotNull(),
            manager.observe(TemperatureEcoMaximumSetpointSetDataPoint.Key).filterNotNull()
        ) { minimum, maximum ->
            listOf(
                Component.ThermostatEcoModeSetting(
                    mapper.map(minimum.temperature),
                    mapper.map(maximum.temperature)
                )
            )
        }
    }
}
