/*
 * Exposes a device's clip list as a Flow taken straight from ClipRepository.observeAll, with the
 * FlowableParamUseCase base given the IO dispatcher and the error interceptor.
 */
package com.selrono.oneapp.domain.clips

import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.common.FlowableParamUseCase
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.errors.ErrorInterceptor
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class ObserveCameraClipsUseCase @Inject constructor(
    private val repository: ClipRepository,
    errorInterceptor: ErrorInterceptor,
    dispatchers: AppDispatchers,
) : FlowableParamUseCase<List<Clip>, ObserveCameraClipsUseCase.Params>(
    dispatcher = dispatchers.io,
    errorInterceptor = errorInterceptor
) {

    /**
     * The repository Flow is returned unchanged, so its emissions for this device pass through as
     * they are.
     */
    override fun execute(params: Params): Flow<List<Clip>> {
        return repository.observeAll(deviceId = params.deviceId)
    }

    data class Params(val deviceId: DeviceId)
}
