/*
 * Implements the domain thermostat schedule repository by delegating each operation to
 * GEThermostatScheduleDataSource. The observe methods return the data source's flow directly. The
 * fetch methods take the first emission of that same flow and wrap it in Ok. Saving turns a data
 * source error into UnknownError, while the update and clear operations pass the data source's
 * result through unchanged.
 */
package com.selrono.oneapp.data.devices.thermostat

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.UnknownError
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.devices.model.ThermostatMode
import com.selrono.oneapp.domain.devices.thermostat.ThermostatSchedule
import com.selrono.oneapp.domain.devices.thermostat.ThermostatScheduleRepository
import com.selrono.oneapp.domain.devices.thermostat.ThermostatScheduleSetpoint
import com.selrono.oneapp.domain.time.WeekDay
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

class RealThermostatScheduleRepository @Inject constructor(
    private val geThermostatScheduleDataSource: GEThermostatScheduleDataSource
) : ThermostatScheduleRepository {

    /**
     * Suspends until the flow emits once. Failures are not turned into Err here, so an exception
     * from the flow reaches the caller, and a flow that completes without emitting makes first
     * throw NoSuchElementException.
     */
    override suspend fun fetch(deviceId: DeviceId): Result<ThermostatSchedule, OneAppError> =
        Ok(observe(deviceId).first())

    override suspend fun fetch(deviceId: DeviceId, mode: ThermostatMode): Result<ThermostatSchedule, OneAppError> =
        Ok(observe(deviceId, mode).first())

    override fun observe(deviceId: DeviceId): Flow<ThermostatSchedule> =
        geThermostatScheduleDataSource.observeSchedule(deviceId)

    override fun observe(deviceId: DeviceId, mode: ThermostatMode): Flow<ThermostatSchedule> =
        geThermostatScheduleDataSource.observeSchedule(deviceId, mode)

    /**
     * Only the error side is rewrapped. The data source error is kept as the cause of
     * UnknownError, so callers get a uniform error type but can still inspect the original
     * failure.
     */
    override suspend fun save(deviceId: DeviceId, schedule: ThermostatSchedule): Result<Unit, OneAppError> =
        when (val result = geThermostatScheduleDataSource.createSchedule(deviceId, schedule)) {
            is Ok -> result
            is Err -> Err(UnknownError(cause = result.error))
        }

    /**
     * Unlike save, errors from this call reach the caller exactly as the data source returns them,
     * without wrapping.
     */
    override suspend fun updateSchedule(
        deviceId: DeviceId,
        mode: ThermostatMode,
        schedule: Map<WeekDay, Collection<ThermostatScheduleSetpoint>>
    ): Result<Unit, OneAppError> = geThermostatScheduleDataSource.updateSchedule(deviceId, mode, schedule)

    override suspend fun clearSchedule(
        deviceId: DeviceId,
        mode: ThermostatMode,
        day: WeekDay
    ): Result<Unit, OneAppError> = geThermostatScheduleDataSource.clearSchedule(deviceId, mode, day)

    /**
     * Clears every day of the given mode's schedule with a single data source call.
     */
    override suspend fun clearWeeklySchedule(
        deviceId: DeviceId,
        mode: ThermostatMode
    ): Result<Unit, OneAppError> = geThermostatScheduleDataSource.clearWeeklySchedule(deviceId, mode)
}
