/*
 * Forwards Wi-Fi credentials to a hub through the repository, together with the device
 * classification. The constructor hands the base use case the io dispatcher and the error
 * interceptor, and execute only delegates to sendHubCredentials.
 */
package com.selrono.oneapp.domain.wifi

import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.common.CompletionParamUseCase
import com.selrono.oneapp.domain.devices.model.DeviceClassification
import com.selrono.oneapp.domain.errors.ErrorInterceptor
import javax.inject.Inject

class HubSendWifiCredentialsUseCase @Inject constructor(
    private val repository: WifiNetworksRepository,
    errorInterceptor: ErrorInterceptor,
    dispatchers: AppDispatchers
) : CompletionParamUseCase<OneAppError, HubSendWifiCredentialsUseCase.Params>(
    dispatchers.io,
    errorInterceptor,
) {
    override suspend fun execute(params: Params) =
        repository.sendHubCredentials(params.classification, params.credentials)

    /**
     * Bundles both inputs, since execute takes a single Params object.
     */
    data class Params(val classification: DeviceClassification, val credentials: WifiCredentials)
}
