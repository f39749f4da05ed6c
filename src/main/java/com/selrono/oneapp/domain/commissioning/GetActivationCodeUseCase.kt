/*
 * Wraps the repository's activation code request as a ResultParamUseCase, handing it the io
 * dispatcher and the error interceptor. execute passes the model and the activation parameters
 * through unchanged and returns the repository's Result as is.
 */
package com.selrono.oneapp.domain.commissioning

import com.github.michaelbull.result.Result
import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.commissioning.model.ActivationParameters
import com.selrono.oneapp.domain.common.ResultParamUseCase
import com.selrono.oneapp.domain.devices.model.DeviceModel
import com.selrono.oneapp.domain.errors.ErrorInterceptor

import javax.inject.Inject

class GetActivationCodeUseCase @Inject constructor(
    private val repository: CommissioningRepository,
    errorInterceptor: ErrorInterceptor,
    dispatchers: AppDispatchers,
) : ResultParamUseCase<String, OneAppError, GetActivationCodeUseCase.Params>(dispatchers.io, errorInterceptor) {

    override suspend fun execute(params: Params): Result<String, OneAppError> {
        return repository.getActivationCode(params.model, params.activationParams)
    }

    /**
     * As a data class, two Params with equal model and activation parameters compare equal.
     */
    data class Params(
        val model: DeviceModel,
        val activationParams: ActivationParameters
    )
}
