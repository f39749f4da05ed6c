/*
 * Wraps the repository's activation status stream as a FlowableParamUseCase, handing it the io
 * dispatcher and the error interceptor. execute returns the repository's flow for the given model
 * and activation code without transforming it.
 */
package com.selrono.oneapp.domain.commissioning

import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.commissioning.model.ActivationStatus
import com.selrono.oneapp.domain.common.FlowableParamUseCase
import com.selrono.oneapp.domain.devices.model.DeviceModel
import com.selrono.oneapp.domain.errors.ErrorInterceptor

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class ObserveActivationStatusUseCase @Inject constructor(
    private val repository: CommissioningRepository,
    errorInterceptor: ErrorInterceptor,
    dispatchers: AppDispatchers,
) : FlowableParamUseCase<ActivationStatus, ObserveActivationStatusUseCase.Params>(dispatchers.io, errorInterceptor) {

    override fun execute(params: Params): Flow<ActivationStatus> {
        return repository.observeActivationStatus(params.model, params.activationCode)
    }

    /**
     * As a data class, two Params with equal model and code compare equal.
     */
    data class Params(
        val model: DeviceModel,
        val activationCode: String
    )
}
