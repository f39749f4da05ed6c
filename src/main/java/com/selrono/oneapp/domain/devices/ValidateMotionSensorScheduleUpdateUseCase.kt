/*
 * Checks a proposed motion sensor schedule change by passing the device id, time slot and schedule
 * item to DeviceRepository and returning its Result unchanged. Params bundles those three values,
 * and the base CompletionParamUseCase receives the io dispatcher and error interceptor.
 */
package com.selrono.oneapp.domain.devices

import com.github.michaelbull.result.Result
import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.common.CompletionParamUseCase
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.devices.model.DeviceRepository
import com.selrono.oneapp.domain.devices.model.MotionSensorScheduleItem
import com.selrono.oneapp.domain.devices.model.MotionSensorScheduleTimeSlot
import com.selrono.oneapp.domain.errors.ErrorInterceptor
import javax.inject.Inject

class ValidateMotionSensorScheduleUpdateUseCase @Inject constructor(
    private val repository: DeviceRepository,
    errorInterceptor: ErrorInterceptor,
    dispatchers: AppDispatchers
) : CompletionParamUseCase<OneAppError, ValidateMotionSensorScheduleUpdateUseCase.Params>(dispatchers.io, errorInterceptor) {

    /**
     * No checks are made here, so the repository's success or OneAppError is the result as is.
     */
    override suspend fun execute(params: Params): Result<Unit, OneAppError> {
        return repository.validateMotionSensorScheduleUpdate(
            params.deviceId,
            params.slot,
            params.scheduleItem
        )
    }

    data class Params(
        val deviceId: DeviceId,
        val slot: MotionSensorScheduleTimeSlot,
        val scheduleItem: MotionSensorScheduleItem
    )
}
