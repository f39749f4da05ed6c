/*
 * Declares storage of Wi-Fi credentials keyed by SSID, where each suspending call reports failure
 * as a OneAppError inside a Result.
 */
package com.selrono.oneapp.domain.wifi

import com.github.michaelbull.result.Result
import com.selrono.oneapp.domain.OneAppError

interface WifiCredentialStore {

    suspend fun save(wifiCredentials: WifiCredentials): Result<Unit, OneAppError>

    suspend fun remove(ssid: String): Result<Unit, OneAppError>

    suspend fun retrieve(ssid: String): Result<WifiCredentials, OneAppError>
}
