/*
 * Serves thermostat history by passing the call straight to GEThermostatHistoryDataSource. That
 * source finds the device's location time zone, using the system default if none is found. It then
 * fetches energy report data points and maps them into work events.
 */
package com.selrono.oneapp.data.devices.thermostat.history

import com.github.michaelbull.result.Result
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.devices.thermostat.history.ThermostatHistoryRepository
import com.selrono.oneapp.domain.devices.thermostat.history.ThermostatWorkEvent
import java.time.LocalDateTime
import javax.inject.Inject

class RealThermostatHistoryRepository @Inject constructor(
    private val thermostatHistoryDataSource: GEThermostatHistoryDataSource
) : ThermostatHistoryRepository {
    override suspend fun fetchWorkEvents(deviceId: DeviceId, startTime: LocalDateTime, endTime: LocalDateTime): Result<List<ThermostatWorkEvent>, OneAppError> {
        // No extra handling here: LocationNotFound and mapped GE errors pass through unchanged.
        return thermostatHistoryDataSource.fetchWorkEvents(deviceId, startTime, endTime)
    }
}
