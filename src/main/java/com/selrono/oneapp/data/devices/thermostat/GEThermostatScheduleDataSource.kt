/*
 * Connects the app's thermostat schedule model to the device SDK. Each public method first turns
 * the domain device id into an SDK id through requireGE and toGEType, then gets a device-scoped
 * manager from the SDK services. Writes go one of two ways: data points published through the data
 * point manager, or setpoint updates through the schedule manager. Reads are flows that resolve
 * the manager once when collected, stream its schedules, keep only complete ones and map them back
 * to domain types.
 */
package com.selrono.oneapp.data.devices.thermostat

import com.zalnorel.cbygekit.foundation.model.TemperatureReadMethodFilter
import com.zalnorel.cbygekit.services.devices.DeviceDataPointManager
import com.zalnorel.cbygekit.services.devices.DeviceService
import com.zalnorel.cbygekit.services.devices.thermostat.ThermostatScheduleManager
import com.zalnorel.cbygekit.services.devices.thermostat.ThermostatSensorManager
import com.zalnorel.cbygekit.services.devices.thermostat.ThermostatService
import com.zalnorel.cbygekit.services.devices.thermostat.model.ThermostatScheduleFilter
import com.zalnorel.cbygekit.services.devices.thermostat.model.ThermostatScheduleType
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.selrono.oneapp.data.devices.ge.requireGE
import com.selrono.oneapp.data.errors.GEErrorMapper
import com.selrono.oneapp.data.extensions.toGEType
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.devices.model.ThermostatMode
import com.selrono.oneapp.domain.devices.thermostat.ThermostatSchedule
import com.selrono.oneapp.domain.devices.thermostat.ThermostatScheduleSetpoint
import com.selrono.oneapp.domain.devices.thermostat.ThermostatSensorSchedule
import com.selrono.oneapp.domain.time.WeekDay
import com.selrono.oneapp.domain.time.allStartingFrom
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

class GEThermostatScheduleDataSource @Inject constructor(
    private val geDeviceService: DeviceService,
    private val geThermostatService: ThermostatService,
    private val scheduleToGEDataPointsMapper: ThermostatScheduleToGEDataPointsMapper,
    internal val geThermostatScheduleToThermostatScheduleMapper: GEThermostatScheduleToThermostatScheduleMapper,
    internal val sensorScheduleMapper: GEThermostatSensorScheduleToThermostatSensorScheduleMapper,
    private val thermostatModeToGEScheduleTypeMapper: ThermostatModeToGEScheduleTypeMapper,
    private val scheduleSetpointsToGEScheduleSetpointsMapper: ScheduleSetpointsToGEScheduleSetpointsMapper,
    private val errorMapper: GEErrorMapper
) {
    /**
     * The three manager getters share one conversion path, so every public method relies on the id
     * passing requireGE before any SDK call is made.
     */
    private suspend fun deviceDataPointManager(deviceId: DeviceId): DeviceDataPointManager =
        geDeviceService.getDeviceDataPointManager(deviceId.requireGE().toGEType())

    private suspend fun scheduleManager(deviceId: DeviceId): ThermostatScheduleManager =
        geThermostatService.getScheduleManager(deviceId.requireGE().toGEType())

    private suspend fun sensorManager(deviceId: DeviceId): ThermostatSensorManager =
        geThermostatService.getSensorManager(deviceId.requireGE().toGEType())


    /**
     * Failures come back as the raw Throwable from publish, not through errorMapper as in
     * updateSchedule.
     */
    suspend fun createSchedule(deviceId: DeviceId, schedule: ThermostatSchedule)
            : Result<Unit, Throwable> {
        val dataPoints = scheduleToGEDataPointsMapper.map(schedule)
        return deviceDataPointManager(deviceId).publish(dataPoints)
    }

    /**
     * With no mode given, the filter asks for the AUTO, COOL and HEAT schedule types together.
     */
    fun observeSchedule(deviceId: DeviceId): Flow<ThermostatSchedule> =
        observeScheduleInternal(deviceId, ThermostatScheduleFilter(listOf(
            ThermostatScheduleType.AUTO,
            ThermostatScheduleType.COOL,
            ThermostatScheduleType.HEAT
        )))

    /**
     * Narrows the filter to the one schedule type that thermostatModeToGEScheduleTypeMapper gives
     * for the mode.
     */
    fun observeSchedule(deviceId: DeviceId, mode: ThermostatMode): Flow<ThermostatSchedule> =
        observeScheduleInternal(deviceId, ThermostatScheduleFilter(listOf(
            thermostatModeToGEScheduleTypeMapper.map(mode)
        )))

    private fun observeScheduleInternal(deviceId: DeviceId, filter: ThermostatScheduleFilter)
            : Flow<ThermostatSchedule> =
        flow<ThermostatScheduleManager> {
            emit(scheduleManager(deviceId))
        }.transformLatest { manager ->
            emitAll(manager.observeSchedules(filter)
                .filter { it.isComplete }
            )
        }.map { geThermostatScheduleToThermostatScheduleMapper.map(it) }

    suspend fun updateSchedule(
        deviceId: DeviceId,
        mode: ThermostatMode,
        schedule: Map<WeekDay, Collection<ThermostatScheduleSetpoint>>
    ): Result<Unit, OneAppError> {
        val manager = scheduleManager(deviceId)
        val data = scheduleSetpointsToGEScheduleSetpointsMapper.map(mode, schedule)
        // An Ok result passes through unchanged. An Err has its SDK error turned into a
        // OneAppError.
        return when (val result = manager.updateSchedules(data)) {
            is Ok -> result
            is Err -> Err(errorMapper.map(result.error))
        }
    }

    /**
     * Sends a map with only this day, set to an empty setpoint list. Which other days stay as they
     * were is decided by updateSchedules.
     */
    suspend fun clearSchedule(deviceId: DeviceId, mode: ThermostatMode, day: WeekDay): Result<Unit, OneAppError> =
        updateSchedule(deviceId, mode, mapOf(day to emptyList()))

    suspend fun clearWeeklySchedule(deviceId: DeviceId, mode: ThermostatMode): Result<Unit, OneAppError> {
        // Sets every week day to an empty list, with Monday as the starting day, and sends them
        // all in one update.
        val schedule = WeekDay.allStartingFrom(WeekDay.Monday).associateWith { emptyList<ThermostatScheduleSetpoint>() }
        return updateSchedule(deviceId, mode, schedule)
    }

    fun observeSensorSchedule(deviceId: DeviceId): Flow<ThermostatSensorSchedule> =
        flow<ThermostatSensorManager> {
            emit(sensorManager(deviceId))
        }.transformLatest { manager ->
            val filter = TemperatureReadMethodFilter.ALL
            // The sensor schedules are requested before the stream is collected, using the same
            // ALL filter as the observation.
            manager.requestSensorSchedules(filter)
            emitAll(manager.observeSensorSchedules(filter)
                .filter { it.isComplete }
            )
        }.map { sensorScheduleMapper.map(deviceId.requireGE(), it) }

}
