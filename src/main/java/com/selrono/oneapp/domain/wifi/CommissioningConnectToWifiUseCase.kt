/*
 * Connects a device to WiFi through the repository's commissioning path and keeps the credential
 * store in step with the outcome. On success the credentials are saved. On failure the entry for
 * the same SSID is removed. The repository's Result is returned either way.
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

class CommissioningConnectToWifiUseCase @Inject constructor(
    private val repository: WifiNetworksRepository,
    private val store: WifiCredentialStore,
    errorInterceptor: ErrorInterceptor,
    dispatchers: AppDispatchers
) : CompletionParamUseCase<OneAppError, CommissioningConnectToWifiUseCase.Params>(dispatchers.io, errorInterceptor) {
    /**
     * onSuccess and onFailure return the original Result, so the caller sees the repository's
     * outcome rather than anything from the store.
     */
    override suspend fun execute(params: Params): Result<Unit, OneAppError> =
        repository.connectCommissioning(params.deviceId, params.credentials)
            .onSuccess { store.save(params.credentials) }
            .onFailure { store.remove(params.credentials.ssid) }

    /**
     * Bundles the target device with the credentials to send.
     */
    data class Params(val deviceId: DeviceId, val credentials: WifiCredentials)
}
