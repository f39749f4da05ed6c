/*
 * Streams the setpoint components of one thermostat, choosing which setpoint data points to watch
 * from its current mode. The mode and HVAC type data points are combined, and the mode is
 * normalized against the system type. transformLatest then drops the previous setpoint
 * subscription whenever that normalized mode changes and subscribes to the heat setpoint, the cool
 * setpoint or both. Each emission is a one-element list of Component.
 */
package com.selrono.oneapp.data.devices.ge.observers

import com.zalnorel.cbygekit.services.devices.DeviceService
import com.zalnorel.cbygekit.services.devices.datapoint.TemperatureCoolSetpointStatusDataPoint
import com.zalnorel.cbygekit.services.devices.datapoint.TemperatureHeatSetpointStatusDataPoint
import com.zalnorel.cbygekit.services.devices.datapoint.ThermostatHvacTypeStatusDataPoint
import com.zalnorel.cbygekit.services.devices.datapoint.ThermostatModeStatusDataPoint
import com.selrono.oneapp.data.devices.ge.mappers.GETemperatureToTemperatureMapper
import com.selrono.oneapp.data.devices.ge.mappers.GEThermostatModeToThermostatModeMapper
import com.selrono.oneapp.data.devices.ge.mappers.HvacTypeToThermostatSystemTypeMapper
import com.selrono.oneapp.data.extensions.toGEType
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.GEDeviceId
import com.selrono.oneapp.domain.devices.model.ThermostatMode
import com.selrono.oneapp.domain.devices.thermostat.normalize
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import javax.inject.Inject

class GEThermostatSetpointObserver @Inject constructor(
    private val deviceService: DeviceService,
    private val temperatureMapper: GETemperatureToTemperatureMapper,
    private val modeMapper: GEThermostatModeToThermostatModeMapper,
    private val systemMapper: HvacTypeToThermostatSystemTypeMapper
) : GEComponentObserver {

    override suspend fun observe(id: GEDeviceId): Flow<List<Component>> {
        // One manager is fetched per call and shared by the mode stream and every setpoint
        // subscription below.
        val dataPointManager = deviceService.getDeviceDataPointManager(id.toGEType())

        // combine emits nothing until both data points have given a non-null value. After that it
        // re-emits when either changes, so an HVAC type change alone can also switch the setpoint
        // subscription.
        return combine(
            dataPointManager.observe(ThermostatModeStatusDataPoint.Key).filterNotNull(),
            dataPointManager.observe(ThermostatHvacTypeStatusDataPoint.Key).filterNotNull()
        ) { modePoint, hvacPoint ->
            val thermostatMode = modeMapper.map(modePoint.thermostatMode)
            val systemType = systemMapper.map(hvacPoint.hvacType)
            // The branches below see the mode after normalizing against the system type, not the
            // raw reported mode.
            thermostatMode.normalize(systemType)
        }.transformLatest { mode ->
            val flowToEmit = when (mode) {
                // The empty flow completes at once, so collectors keep whatever list they last
                // received until the mode changes again.
                ThermostatMode.OFF -> emptyFlow() // Off has nothing to set, don't emit a Component
                ThermostatMode.HEAT -> dataPointManager
                    .observe(TemperatureHeatSetpointStatusDataPoint.Key)
                    .filterNotNull()
                    .map { listOf(Component.ThermostatSetpointHeatMode(temperatureMapper.map(it.temperature))) }

                ThermostatMode.COOL -> dataPointManager
                    .observe(TemperatureCoolSetpointStatusDataPoint.Key)
                    .filterNotNull()
                    .map { listOf(Component.ThermostatSetpointCoolMode(temperatureMapper.map(it.temperature))) }

                // Auto mode needs both setpoints, so no component is emitted until each has
                // reported a non-null value.
                ThermostatMode.AUTO -> combine(
                    dataPointManager.observe(TemperatureHeatSetpointStatusDataPoint.Key).filterNotNull(),
                    dataPointManager.observe(TemperatureCoolSetpointStatusDataPoint.Key).filterNotNull()
                ) { heatSetpointPoint, coolSetpointPoint ->
                    listOf(
                        Component.ThermostatSetpointAutoMode(
                            heatSetpoint = temperatureMapper.map(heatSetpointPoint.temperature),
                            coolSetpoint = temperatureMapper.map(coolSetpointPoint.temperature)
                        )
                    )
                }

                ThermostatMode.EMERGENCY -> emptyFlow() // Emergency has nothing to set, don't emit a Component

                // The exception ends the whole returned flow, not just this mode's branch.
                ThermostatMode.ECO -> error("Thermostat Eco mode should be updated with ThermostatMode.adjust()")
            }

            // emitAll suspends while the inner flow runs, and transformLatest cancels it when the
            // next mode arrives.
            emitAll(flowToEmit)
        }
    }
}
