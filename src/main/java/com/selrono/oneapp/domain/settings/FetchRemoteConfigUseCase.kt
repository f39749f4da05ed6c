/*
 * Exposes a remote config fetch as a use case. It passes the IO dispatcher and the error
 * interceptor to the CompletionUseCase base.
 */
package com.selrono.oneapp.domain.settings

import com.github.michaelbull.result.Result
import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.common.CompletionUseCase
import com.selrono.oneapp.domain.errors.ErrorInterceptor
import javax.inject.Inject

class FetchRemoteConfigUseCase @Inject constructor(
    private val remoteConfigRepository: RemoteConfigRepository,
    errorInterceptor: ErrorInterceptor,
    dispatchers: AppDispatchers,
) : CompletionUseCase<OneAppError>(dispatchers.io, errorInterceptor) {
    /**
     * Hands back the repository's Result unchanged, so a failed fetch reaches callers as an Err.
     */
    override suspend fun execute(): Result<Unit, OneAppError> = remoteConfigRepository.fetch()
}
