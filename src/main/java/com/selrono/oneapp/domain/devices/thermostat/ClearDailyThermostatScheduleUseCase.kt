/*
 * Clears a thermostat's schedule for one weekday in one mode by passing Params to
 * ThermostatScheduleRepository.clearSchedule. The io dispatcher and error interceptor go to the
 * CompletionParamUseCase base, and execute returns the repository Result unchanged.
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

class ClearDailyThermostatScheduleUseCase @Inject constructor(
    private val repository: ThermostatScheduleRepository,
    errorInterceptor: ErrorInterceptor,
    dispatchers: AppDispatchers
) : CompletionParamUseCase<OneAppError, ClearDailyThermostatScheduleUseCase.Params>(dispatchers.io, errorInterceptor) {

    override suspend fun execute(params: Params): Result<Unit, OneAppError> {
        // Params lists day before mode, but clearSchedule takes mode before day, so keep this
        // mapping in step if either order changes.
        return repository.clearSchedule(params.deviceId, params.mode, params.day)
    }

    data class Params(
            val deviceId: DeviceId,
            val day: WeekDay,
            val mode: ThermostatMode
    )
}
