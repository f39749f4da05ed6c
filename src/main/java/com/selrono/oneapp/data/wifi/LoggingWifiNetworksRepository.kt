/*
 * Wraps the WifiNetworksRepository bound with the @Routing qualifier and forwards every call to
 * it, adding debug logging through Timber. Each method first logs its device id or classification,
 * never the credentials. Scan flows are passed through the log extension with a method tag, and
 * suspend calls log the returned Result. The wrapper keeps no state, so any call order is whatever
 * the delegate requires.
 */
package com.selrono.oneapp.data.wifi

import com.github.michaelbull.result.Result
import com.selrono.oneapp.data.di.Routing
import com.selrono.oneapp.data.extensions.log
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.devices.model.DeviceClassification
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.wifi.WifiCredentials
import com.selrono.oneapp.domain.wifi.WifiNetworksRepository
import com.selrono.oneapp.domain.wifi.WifiScanResult
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import timber.log.Timber

/**
 * Implements the same interface as its delegate, so it can stand in wherever a
 * WifiNetworksRepository is injected.
 */
class LoggingWifiNetworksRepository @Inject constructor(
    @Routing private val repository: WifiNetworksRepository
) : WifiNetworksRepository {

    override fun scan(
        deviceId: DeviceId
    ): Flow<List<WifiScanResult>> {
        Timber.d("scan: device = $deviceId")
        // The line above is logged when scan is called, not when the returned flow is collected.
        return repository.scan(deviceId)
            .log("LoggingWifiNetworksRepository: scan")
    }

    override fun scanCommissioning(
        deviceId: DeviceId
    ): Flow<List<WifiScanResult>> {
        Timber.d("scanCommissioning: deviceId = $deviceId")
        return repository.scanCommissioning(deviceId)
            .log("LoggingWifiNetworksRepository: scanCommissioning")
    }

    override fun scanLocal(): Flow<List<WifiScanResult>> {
        Timber.d("scanLocal")
        return repository.scanLocal()
            .log("LoggingWifiNetworksRepository: scanLocal")
    }

    override suspend fun connect(
        deviceId: DeviceId,
        wifiCredentials: WifiCredentials
    ): Result<Unit, OneAppError> {
        // Credentials are kept out of the log
        Timber.d("connect: deviceid = $deviceId")

        // The result is logged only after the suspend call returns, whether Ok or Err; an
        // exception thrown by the delegate skips that log line.
        return repository.connect(deviceId, wifiCredentials)
            .also { Timber.d("connect: $it") }
    }

    override suspend fun connectCommissioning(
        deviceId: DeviceId,
        wifiCredentials: WifiCredentials
    ): Result<Unit, OneAppError> {
        Timber.d("connectCommissioning: deviceId = $deviceId")

        return repository.connectCommissioning(deviceId, wifiCredentials)
            .also { Timber.d("connectCommissioning: $it") }
    }

    override suspend fun sendHubCredentials(
        classification: DeviceClassification,
        wifiCredentials: WifiCredentials
    ): Result<Unit, OneAppError> {
        // Only the classification is logged; the credentials stay out of the log, as in connect.
        Timber.d("connectHub: classification = $classification")

        return repository.sendHubCredentials(classification, wifiCredentials)
            .also { Timber.d("connectHub: $it") }
    }

    override suspend fun checkHubConnection(): Result<Unit, OneAppError> {
        Timber.d("checkHubConnection")

        return repository.checkHubConnection()
            .also { Timber.d("checkHubConnection: $it") }
    }
}
