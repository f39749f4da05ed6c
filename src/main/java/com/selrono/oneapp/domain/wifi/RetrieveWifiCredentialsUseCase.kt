/*
 * Looks up saved Wi-Fi credentials by SSID in the credential store. It returns the store's Result,
 * which carries either the credentials or a OneAppError. The io dispatcher and the error
 * interceptor go to the base use case.
 */
package com.selrono.oneapp.domain.wifi

import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.common.ResultParamUseCase
import com.selrono.oneapp.domain.errors.ErrorInterceptor
import javax.inject.Inject

class RetrieveWifiCredentialsUseCase @Inject constructor(
    private val store: WifiCredentialStore,
    errorInterceptor: ErrorInterceptor,
    dispatchers: AppDispatchers
) : ResultParamUseCase<WifiCredentials, OneAppError, RetrieveWifiCredentialsUseCase.Params>(
    dispatchers.io,
    errorInterceptor,
) {

    override suspend fun execute(params: Params) = store.retrieve(params.ssid)

    data class Params(val ssid: String)
}
