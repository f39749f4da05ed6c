/*
 * Fetches one page of a device's clips by forwarding the device id, the offset in seconds and the
 * limit to ClipRepository.fetchPage, with the base use case given the IO dispatcher and the error
 * interceptor.
 */
package com.selrono.oneapp.domain.clips

import com.github.michaelbull.result.Result
import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.common.ResultParamUseCase
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.errors.ErrorInterceptor
import javax.inject.Inject

/**
 * Default limit when Params omits one, so each call made without a limit asks for 24 clips.
 */
private const val PAGE_SIZE = 24

class FetchCameraClipsPageUseCase @Inject constructor(
    private val repository: ClipRepository,
    errorInterceptor: ErrorInterceptor,
    dispatchers: AppDispatchers
) : ResultParamUseCase<List<Clip>, OneAppError, FetchCameraClipsPageUseCase.Params>(
    dispatcher = dispatchers.io,
    errorInterceptor = errorInterceptor
) {

    override suspend fun execute(params: Params): Result<List<Clip>, OneAppError> {
        return repository.fetchPage(
            deviceId = params.deviceId,
            offsetSec = params.offsetSec,
            limit = params.limit
        )
    }

    data class Params(
        val deviceId: DeviceId,
        val offsetSec: Long,
        val limit: Int = PAGE_SIZE
    )
}
