/*
 * Routes Wi-Fi scan and connect requests to the GE data source when the device id is a GEDeviceId,
 * and rejects any other id with UnsupportedDeviceProvider. Local scans come from the observable
 * Wi-Fi data source, while hub credential and hub connection calls go straight to the GE source
 * without checking any device id.
 */
package com.selrono.oneapp.data.wifi

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Result
import com.selrono.oneapp.data.wifi.ge.GEWifiNetworksDataSource
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.UnsupportedDeviceProvider
import com.selrono.oneapp.domain.devices.model.DeviceClassification
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.devices.model.GEDeviceId
import com.selrono.oneapp.domain.wifi.WifiCredentials
import com.selrono.oneapp.domain.wifi.WifiNetworksRepository
import com.selrono.oneapp.domain.wifi.WifiScanResult
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RealWifiNetworksRepository @Inject constructor(
    private val geDataSource: GEWifiNetworksDataSource,
    private val wifiDataSource: ObservableWifiDataSource,
) : WifiNetworksRepository {

    /**
     * For a non-GE id, the returned flow throws UnsupportedDeviceProvider only when it is
     * collected, not when scan is called, so the collector's catch or onCompletion sees the error.
     */
    override fun scan(deviceId: DeviceId): Flow<List<WifiScanResult>> =
        if (deviceId is GEDeviceId) geDataSource.scan(deviceId) else flow { throw UnsupportedDeviceProvider() }

    override fun scanCommissioning(deviceId: DeviceId): Flow<List<WifiScanResult>> =
        if (deviceId is GEDeviceId) geDataSource.scanCommissioning(deviceId) else flow { throw UnsupportedDeviceProvider() }

    override fun scanLocal(): Flow<List<WifiScanResult>> = wifiDataSource.observe()

    /**
     * Unlike the scans, an unsupported id comes back as an Err value rather than being thrown.
     */
    override suspend fun connect(deviceId: DeviceId, wifiCredentials: WifiCredentials): Result<Unit, OneAppError> =
        if (deviceId is GEDeviceId) geDataSource.connect(deviceId, wifiCredentials) else Err(UnsupportedDeviceProvider())

    override suspend fun connectCommissioning(deviceId: DeviceId, wifiCredentials: WifiCredentials): Result<Unit, OneAppError> =
        if (deviceId is GEDeviceId) geDataSource.connectCommissioning(deviceId, wifiCredentials) else Err(UnsupportedDeviceProvider())

    override suspend fun sendHubCredentials(
        classification: DeviceClassification,
        wifiCredentials: WifiCredentials
    ): Result<Unit, OneAppError> = geDataSource.sendHubCredentials(classification, wifiCredentials)

    override suspend fun checkHubConnection(): Result<Unit, OneAppError> = geDataSource.checkHubConnection()
}
