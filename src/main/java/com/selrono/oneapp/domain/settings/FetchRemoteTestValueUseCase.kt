/*
 * Reads the remote config string stored under RemoteSettings.TESTING_VALUE as a use case. It
 * passes the IO dispatcher and the error interceptor to the ResultUseCase base.
 */
package com.selrono.oneapp.domain.settings

import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.common.ResultUseCase
import com.selrono.oneapp.domain.errors.ErrorInterceptor
import javax.inject.Inject

class FetchRemoteTestValueUseCase @Inject constructor(
    private val remoteConfigRepository: RemoteConfigRepository,
    errorInterceptor: ErrorInterceptor,
    dispatchers: AppDispatchers,
) : ResultUseCase<String, OneAppError>(dispatchers.io, errorInterceptor) {
    /**
     * Always wraps the value in Ok, so this method never builds an Err itself. It does not call
     * fetch, and any exception from getString propagates out of execute.
     */
    override suspend fun execute(): Result<String, OneAppError> =
        Ok(remoteConfigRepository.getString(RemoteSettings.TESTING_VALUE))
}
