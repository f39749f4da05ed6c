/*
 * Sends a commissioning command by passing it and a device-matching predicate to the repository in
 * a single suspend call. The result is either success or a OneAppError.
 */
package com.selrono.oneapp.domain.commissioning

import com.github.michaelbull.result.Result
import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.commissioning.model.CommissioningCommand
import com.selrono.oneapp.domain.commissioning.model.CommissioningDevice
import com.selrono.oneapp.domain.common.CompletionParamUseCase
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.errors.ErrorInterceptor
import javax.inject.Inject

class SendCommissioningDeviceCommandUseCase @Inject constructor(
    private val repository: CommissioningRepository,
    errorInterceptor: ErrorInterceptor,
    dispatchers: AppDispatchers
) : CompletionParamUseCase<OneAppError, SendCommissioningDeviceCommandUseCase.Params>(dispatchers.io, errorInterceptor) {

    override suspend fun execute(params: Params): Result<Unit, OneAppError> {
        return repository.sendCommand(params.command, params.predicate)
    }

    data class Params(val command: CommissioningCommand, val predicate: (CommissioningDevice) -> Boolean) {
        /**
         * Builds a predicate that matches devices by id only. For example, Params(deviceId,
         * command) selects devices whose id equals deviceId.
         */
        constructor(deviceId: DeviceId, command: CommissioningCommand) : this(command, { it.id == deviceId })
    }
}
