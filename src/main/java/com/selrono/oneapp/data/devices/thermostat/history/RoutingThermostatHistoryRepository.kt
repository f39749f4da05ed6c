/*
 * Picks between the @Real and @Demo history repositories on each call and delegates to the chosen
 * one. The choice is left to DemoRepository.getSource, so this class holds no state of its own,
 * and both repositories must be injected even if only one is used.
 */
package com.selrono.oneapp.data.devices.thermostat.history

import com.github.michaelbull.result.Result
import com.selrono.oneapp.data.di.Demo
import com.selrono.oneapp.data.di.Real
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.demo.DemoRepository
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.devices.thermostat.history.ThermostatHistoryRepository
import com.selrono.oneapp.domain.devices.thermostat.history.ThermostatWorkEvent
import java.time.LocalDateTime
import javax.inject.Inject

class RoutingThermostatHistoryRepository @Inject constructor(
    @Real private val real: ThermostatHistoryRepository,
    @Demo private val demo: ThermostatHistoryRepository,
    private val router: DemoRepository,
) : ThermostatHistoryRepository {
    override suspend fun fetchWorkEvents(deviceId: DeviceId, startTime: LocalDateTime, endTime: LocalDateTime): Result<List<ThermostatWorkEvent>, OneAppError> {
        // The same request lambda serves either repository, so both get identical arguments and
        // the result is returned unchanged.
        return router.getSource(demo, real) { repo -> repo.fetchWorkEvents(deviceId, startTime, endTime) }

    }
}
