/*
 * Fetches a thermostat's work events between two date-times by passing the device id and range
 * unchanged to the history repository. The base use case is given the io dispatcher and the error
 * interceptor, and execute returns the repository's Result without mapping it.
 */
package com.selrono.oneapp.domain.devices.thermostat.history

import com.github.michaelbull.result.Result
import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.common.ResultParamUseCase
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.errors.ErrorInterceptor
import java.time.LocalDateTime
import javax.inject.Inject

class FetchThermostatWorkHistoryUseCase @Inject constructor(
    private val repository: ThermostatHistoryRepository,
    errorInterceptor: ErrorInterceptor,
    dispatchers: AppDispatchers
) : ResultParamUseCase<List<ThermostatWorkEvent>, OneAppError, FetchThermostatWorkHistoryUseCase.Params>(
    dispatchers.io, errorInterceptor
) {

    override suspend fun execute(params: Params): Result<List<ThermostatWorkEvent>, OneAppError> {
        return repository.fetchWorkEvents(params.deviceId, params.startTime, params.endTime)
    }

    /**
     * Start and end are forwarded with no check that start precedes end.
     */
    data class Params(
        val deviceId: DeviceId,
        val startTime: LocalDateTime,
        val endTime: LocalDateTime
    )
}
