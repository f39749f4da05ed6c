/*
 * Clears a thermostat's weekly schedule for one mode by handing the device and mode from Params to
 * ThermostatScheduleRepository.clearWeeklySchedule. Unlike the daily variant, no weekday is
 * passed.
 */
package com.selrono.oneapp.domain.devices.thermostat

import com.github.michaelbull.result.Result
import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.common.CompletionParamUseCase
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.devices.model.ThermostatMode
import com.selrono.oneapp.domain.errors.ErrorInterceptor
import javax.inject.Inject

class ClearWeeklyThermostatScheduleUseCase @Inject constructor(
    private val repository: ThermostatScheduleRepository,
    errorInterceptor: ErrorInterceptor,
    dispatchers: AppDispatchers
) : CompletionParamUseCase<OneAppError, ClearWeeklyThermostatScheduleUseCase.Params>(
    dispatchers.io,
    errorInterceptor
) {
    override suspend fun execute(params: Params): Result<Unit, OneAppError> {
        // The repository's Result, Unit on success or a OneAppError, is returned as is, with no
        // retry or mapping here.
        return repository.clearWeeklySchedule(params.deviceId, params.mode)
    }

    data class Params(val deviceId: DeviceId, val mode: ThermostatMode)
}
