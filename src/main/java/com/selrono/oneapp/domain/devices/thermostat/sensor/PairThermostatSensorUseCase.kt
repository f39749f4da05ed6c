/*
 * Pairs a commissioning device as a sensor by delegating to the sensor repository's addSensor,
 * which returns either the resulting Device or a OneAppError. The base use case receives the io
 * dispatcher and the error interceptor.
 */
package com.selrono.oneapp.domain.devices.thermostat.sensor

import com.github.michaelbull.result.Result
import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.commissioning.model.CommissioningDevice
import com.selrono.oneapp.domain.common.ResultParamUseCase
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.errors.ErrorInterceptor
import javax.inject.Inject

class PairThermostatSensorUseCase @Inject constructor(
    private val thermostatRepository: ThermostatSensorRepository,
    dispatchers: AppDispatchers,
    errorInterceptor: ErrorInterceptor
) : ResultParamUseCase<Device, OneAppError, PairThermostatSensorUseCase.Params>(
    dispatchers.io,
    errorInterceptor
) {

    override suspend fun execute(params: Params): Result<Device, OneAppError> {
        return thermostatRepository.addSensor(params.deviceId, params.sensorDevice)
    }

    /**
     * deviceId is passed as the first argument to addSensor, and sensorDevice is the device being
     * added.
     */
    data class Params(
        val deviceId: DeviceId,
        val sensorDevice: CommissioningDevice
    )
}
