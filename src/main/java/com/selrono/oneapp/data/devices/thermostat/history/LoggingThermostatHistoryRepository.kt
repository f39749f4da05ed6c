/*
 * Logs each history request and its outcome around the @Routing-qualified repository, without
 * changing behaviour. The device ID and time window are logged before the call, then the returned
 * Result is logged at debug level through Timber and handed back to the caller as is.
 */
package com.selrono.oneapp.data.devices.thermostat.history

import com.github.michaelbull.result.Result
import com.selrono.oneapp.data.di.Routing
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.devices.thermostat.history.ThermostatHistoryRepository
import com.selrono.oneapp.domain.devices.thermostat.history.ThermostatWorkEvent
import java.time.LocalDateTime
import javax.inject.Inject
import timber.log.Timber

class LoggingThermostatHistoryRepository @Inject constructor(
    @Routing private val historyRepository: ThermostatHistoryRepository
) : ThermostatHistoryRepository {
        override suspend fun fetchWorkEvents(deviceId: DeviceId, startTime: LocalDateTime, endTime: LocalDateTime): Result<List<ThermostatWorkEvent>, OneAppError> {
            Timber.d("fetchWorkEvents: $deviceId startTime: $startTime endTime: $endTime")
            val result = historyRepository.fetchWorkEvents(deviceId, startTime, endTime)
            // This runs for both Ok and Err outcomes, so failures such as LocationNotFound appear
            // in the log as well as event lists.
            Timber.d("fetchWorkEvents: $result")
            return result
        }
    }
