/*
 * Checks the hub's WiFi connection as a completion use case. Success carries Unit and only signals
 * that the check passed, while problems arrive as OneAppError.
 */
package com.selrono.oneapp.domain.wifi

import com.github.michaelbull.result.Result
import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.common.CompletionUseCase
import com.selrono.oneapp.domain.errors.ErrorInterceptor
import javax.inject.Inject

class HubCheckWifiConnectionUseCase @Inject constructor(
    private val repository: WifiNetworksRepository,
    errorInterceptor: ErrorInterceptor,
    dispatchers: AppDispatchers,
) : CompletionUseCase<OneAppError>(dispatchers.io, errorInterceptor) {
    /**
     * No parameters are passed, and the repository's Result is returned untouched.
     */
    override suspend fun execute(): Result<Unit, OneAppError> = repository.checkHubConnection()
}
