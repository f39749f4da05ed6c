/*
 * Deletes the stored credentials for one SSID through the credential store and returns the store's
 * completion result unchanged. The constructor hands the base use case the io dispatcher and the
 * error interceptor.
 */
package com.selrono.oneapp.domain.wifi

import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.common.CompletionParamUseCase
import com.selrono.oneapp.domain.errors.ErrorInterceptor
import javax.inject.Inject

class RemoveWifiCredentialsUseCase @Inject constructor(
    private val store: WifiCredentialStore,
    errorInterceptor: ErrorInterceptor,
    dispatchers: AppDispatchers
) : CompletionParamUseCase<OneAppError, RemoveWifiCredentialsUseCase.Params>(
    dispatchers.io,
    errorInterceptor,
) {

    override suspend fun execute(params: Params) = store.remove(params.ssid)

    data class Params(val ssid: String)
}
