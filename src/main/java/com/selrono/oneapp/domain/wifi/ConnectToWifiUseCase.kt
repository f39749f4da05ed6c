/*
 * Connects a device to a WiFi network with repository.connect and mirrors the result in the
 * credential store: credentials are saved after success and removed by SSID after failure. It
 * matches the commissioning variant except for the repository call it makes.
 */
package com.selrono.oneapp.domain.wifi

import com.github.michaelbull.result.Result
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.onSuccess
import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.common.CompletionParamUseCase
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.errors.ErrorInterceptor
import javax.inject.Inject

class ConnectToWifiUseCase @Inject constructor(
    private val repository: WifiNetworksRepository,
    private val store: WifiCredentialStore,
    errorInterceptor: ErrorInterceptor,
    dispatchers: AppDispatchers
) : CompletionParamUseCase<OneAppError, ConnectToWifiUseCase.Params>(dispatchers.io, errorInterceptor) {
    /**
     * Removal is keyed by ssid alone, so the password in params plays no part in choosing what is
     * removed.
     */
    override suspend fun execute(params: Params): Result<Unit, OneAppError> =
        repository.connect(params.deviceId, params.credentials)
            .onSuccess { store.save(params.credentials) }
            .onFailure { store.remove(params.credentials.ssid) }

    /**
     * Input that pairs the device id with the WiFi credentials.
     */
    data class Params(val deviceId: DeviceId, val credentials: WifiCredentials)
}
