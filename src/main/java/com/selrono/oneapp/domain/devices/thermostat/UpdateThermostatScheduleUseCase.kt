/*
 * Persists a thermostat's schedule for one mode through ThermostatScheduleRepository and returns
 * the repository's Result unchanged. It hands dispatchers.io and the error interceptor to
 * CompletionParamUseCase.
 */
package com.selrono.oneapp.domain.devices.thermostat

import com.github.michaelbull.result.Result
import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.common.CompletionParamUseCase
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.devices.model.ThermostatMode
import com.selrono.oneapp.domain.errors.ErrorInterceptor
import com.selrono.oneapp.domain.time.WeekDay

import javax.inject.Inject

class UpdateThermostatScheduleUseCase @Inject constructor(
    private val repository: ThermostatScheduleRepository,
    errorInterceptor: ErrorInterceptor,
    dispatchers: AppDispatchers,
) : CompletionParamUseCase<OneAppError, UpdateThermostatScheduleUseCase.Params>(dispatchers.io, errorInterceptor) {

    override suspend fun execute(params: Params): Result<Unit, OneAppError> =
        repository.updateSchedule(params.deviceId, params.mode, params.dailySetpoints)

    data class Params(
        val deviceId: DeviceId,
        val mode: ThermostatMode,
        val dailySetpoints: Map<WeekDay, Collection<ThermostatScheduleSetpoint>>,
    ) {
        // Convenience form for one day: it wraps the setpoints in a single-entry map, so every
        // other weekday is absent from dailySetpoints.
        constructor(deviceId: DeviceId, mode: ThermostatMode, day: WeekDay, setpoints: Collection<ThermostatScheduleSetpoint>) : this(
            deviceId = deviceId,
            mode = mode,
            dailySetpoints = mapOf(day to setpoints)
        )
    }
}
