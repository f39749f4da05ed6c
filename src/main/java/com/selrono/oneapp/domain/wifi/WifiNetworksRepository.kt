/*
 * Declares the wifi operations the domain layer can call. Scans yield a Flow of lists of
 * WifiScanResult, either from the phone itself or through a given device, with a separate
 * commissioning variant. Hub checks, credential sending and connecting are suspending calls
 * returning Result, with an OneAppError on failure.
 */
package com.selrono.oneapp.domain.wifi

import com.github.michaelbull.result.Result
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.devices.model.DeviceClassification
import com.selrono.oneapp.domain.devices.model.DeviceId
import kotlinx.coroutines.flow.Flow

interface WifiNetworksRepository {

    fun scanLocal(): Flow<List<WifiScanResult>>

    fun scan(deviceId: DeviceId): Flow<List<WifiScanResult>>

    fun scanCommissioning(deviceId: DeviceId): Flow<List<WifiScanResult>>

    suspend fun checkHubConnection(): Result<Unit, OneAppError>

    suspend fun sendHubCredentials(classification: DeviceClassification, wifiCredentials: WifiCredentials): Result<Unit, OneAppError>

    suspend fun connect(deviceId: DeviceId, wifiCredentials: WifiCredentials): Result<Unit, OneAppError>

    suspend fun connectCommissioning(deviceId: DeviceId, wifiCredentials: WifiCredentials): Result<Unit, OneAppError>

}
