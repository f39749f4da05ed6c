/*
 * Streams ThermostatSchedule values for a device without choosing a mode, returning the flow from
 * the repository's single-argument observe. Compared with ObserveThermostatModeScheduleUseCase,
 * Params carries only the DeviceId.
 */
package com.selrono.oneapp.domain.devices.thermostat

import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.common.FlowableParamUseCase
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.errors.ErrorInterceptor
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class ObserveThermostatScheduleUseCase @Inject constructor(
    private val repository: ThermostatScheduleRepository,
    errorInterceptor: ErrorInterceptor,
    dispatchers: AppDispatchers
) : FlowableParamUseCase<ThermostatSchedule, ObserveThermostatScheduleUseCase.Params>(
    dispatchers.io,
    errorInterceptor
) {
    override fun execute(params: Params): Flow<ThermostatSchedule> {
        // Emissions come straight from the repository flow, with no filtering or mapping here.
        return repository.observe(params.deviceId)
    }

    data class Params(val deviceId: DeviceId)
}
