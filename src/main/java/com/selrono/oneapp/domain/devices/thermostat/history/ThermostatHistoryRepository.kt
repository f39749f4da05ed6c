/*
 * Contract for loading a device's thermostat work events within a start and end date-time, with
 * failures reported as a OneAppError.
 */
package com.selrono.oneapp.domain.devices.thermostat.history

import com.github.michaelbull.result.Result
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.devices.model.DeviceId
import java.time.LocalDateTime

interface ThermostatHistoryRepository {
    suspend fun fetchWorkEvents(
        deviceId: DeviceId,
        startTime: LocalDateTime,
        endTime: LocalDateTime
    ): Result<List<ThermostatWorkEvent>, OneAppError>
}
