/*
 * Provides a stream of ThermostatSchedule values for one device and one mode by returning the
 * repository's observe(deviceId, mode) flow. Here execute is a plain function, not a suspending
 * one; the io dispatcher and error interceptor go to FlowableParamUseCase.
 */
package com.selrono.oneapp.domain.devices.thermostat

import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.common.FlowableParamUseCase
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.devices.model.ThermostatMode
import com.selrono.oneapp.domain.errors.ErrorInterceptor
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class ObserveThermostatModeScheduleUseCase @Inject constructor(
    private val repository: ThermostatScheduleRepository,
    errorInterceptor: ErrorInterceptor,
    dispatchers: AppDispatchers
) : FlowableParamUseCase<ThermostatSchedule, ObserveThermostatModeScheduleUseCase.Params>(
    dispatchers.io,
    errorInterceptor
) {
    override fun execute(params: Params): Flow<ThermostatSchedule> {
        // Uses the two-argument observe overload, whereas ObserveThermostatScheduleUseCase calls
        // the one-argument form with no mode.
        return repository.observe(params.deviceId, params.mode)
    }

    data class Params(val deviceId: DeviceId, val mode: ThermostatMode)
}
