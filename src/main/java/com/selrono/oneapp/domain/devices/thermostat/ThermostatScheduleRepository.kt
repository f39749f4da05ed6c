package com.selrono.oneapp.domain.devices.thermostat

import com.github.michaelbull.result.Result
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.devices.model.ThermostatMode
import com.selrono.oneapp.domain.time.WeekDay
import kotlinx.coroutines.flow.Flow

/**
 * Thermostat schedule access per device. The suspend calls return failures as OneAppError inside a
 * Result; the observe flows emit a whole ThermostatSchedule on each change, and the mode overloads
 * limit it to one mode.
 */
interface ThermostatScheduleRepository {
    /** Fetches the schedule for all modes and all days of the week. */
    suspend fun fetch(deviceId: DeviceId): Result<ThermostatSchedule, OneAppError>

    /** Fetches the given mode for all days of the week. */
    suspend fun fetch(deviceId: DeviceId, mode: ThermostatMode): Result<ThermostatSchedule, OneAppError>

    /** Saves the given schedule. */
    suspend fun save(deviceId: DeviceId, schedule: ThermostatSchedule): Result<Unit, OneAppError>

    /** Updates the schedule for the given mode for the given days. */
    suspend fun updateSchedule(deviceId: DeviceId, mode: ThermostatMode, schedule: Map<WeekDay, Collection<ThermostatScheduleSetpoint>>): Result<Unit, OneAppError>

    /** Clears the schedule for the given mode and day. */
    suspend fun clearSchedule(deviceId: DeviceId, mode: ThermostatMode, day: WeekDay): Result<Unit, OneAppError>

    /** Clears the whole week schedule for the given mode */
    suspend fun clearWeeklySchedule(deviceId: DeviceId, mode: ThermostatMode): Result<Unit, OneAppError>

    /** Observes the entire schedule as it changes. */
    fun observe(deviceId: DeviceId): Flow<ThermostatSchedule>

    /** Observes the given mode for the schedule as it changes. */
    fun observe(deviceId: DeviceId, mode: ThermostatMode): Flow<ThermostatSchedule>
}
