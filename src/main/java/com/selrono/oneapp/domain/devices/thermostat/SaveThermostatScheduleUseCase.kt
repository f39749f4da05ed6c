/*
 * Saves a thermostat schedule for one device by passing the device id and schedule from Params to
 * the repository and returning its result.
 */
package com.selrono.oneapp.domain.devices.thermostat

import com.github.michaelbull.result.Result
import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.common.CompletionParamUseCase
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.errors.ErrorInterceptor
import javax.inject.Inject

/**
 * The io dispatcher and error interceptor are handed to CompletionParamUseCase rather than kept as
 * fields here.
 */
class SaveThermostatScheduleUseCase @Inject constructor(
    private val thermostatScheduleRepository: ThermostatScheduleRepository,
    appDispatchers: AppDispatchers,
    errorInterceptor: ErrorInterceptor
) : CompletionParamUseCase<OneAppError, SaveThermostatScheduleUseCase.Params>(
    appDispatchers.io, errorInterceptor) {

    /**
     * No work is done beyond the repository call; its Result, success or OneAppError, is returned
     * as is.
     */
    override suspend fun execute(
        params: Params
    ): Result<Unit, out OneAppError> =
        thermostatScheduleRepository.save(params.deviceId, params.schedule)

    data class Params(
        val deviceId: DeviceId,
        val schedule: ThermostatSchedule
    )
}
