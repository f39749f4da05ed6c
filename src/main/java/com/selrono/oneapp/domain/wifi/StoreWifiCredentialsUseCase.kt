/*
 * Saves a full set of Wi-Fi credentials to the credential store, which receives the object whole,
 * including a password that may be null. The io dispatcher and the error interceptor go to the
 * base use case.
 */
package com.selrono.oneapp.domain.wifi

import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.common.CompletionParamUseCase
import com.selrono.oneapp.domain.errors.ErrorInterceptor
import javax.inject.Inject

class StoreWifiCredentialsUseCase @Inject constructor(
    private val store: WifiCredentialStore,
    errorInterceptor: ErrorInterceptor,
    dispatchers: AppDispatchers
) : CompletionParamUseCase<OneAppError, StoreWifiCredentialsUseCase.Params>(
    dispatchers.io,
    errorInterceptor,
) {

    override suspend fun execute(params: Params) = store.save(params.credentials)

    data class Params(val credentials: WifiCredentials)
}
