/*
 * Imitates Wi-Fi scanning and connecting with a fixed, randomly generated list of networks and
 * simulated delays, so flows can run without real devices. All three scan methods ignore their
 * arguments and return the same list from one state flow, waiting two seconds before each
 * emission. Device connections fail at random, while commissioning connections and hub credential
 * sends always succeed after a short random delay. Hub connection checks succeed at once.
 */
package com.selrono.oneapp.data.wifi

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.selrono.oneapp.domain.ConnectToWifiFailed
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.devices.model.DeviceClassification
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.devices.model.WifiRssiLevel
import com.selrono.oneapp.domain.wifi.WifiCredentials
import com.selrono.oneapp.domain.wifi.WifiFrequencyBand
import com.selrono.oneapp.domain.wifi.WifiNetworksRepository
import com.selrono.oneapp.domain.wifi.WifiScanResult
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.random.Random
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

@Singleton
class DemoWifiNetworksRepository @Inject constructor() : WifiNetworksRepository {

    /**
     * This flow is never updated, so each scan collector gets exactly one emission of the list.
     */
    private val demoWifiNetworks = MutableStateFlow(DEMO_WIFI_NETWORKS)

    override fun scan(deviceId: DeviceId): Flow<List<WifiScanResult>> {
        return demoWifiNetworks.map { delay(2_000); it }
    }

    override fun scanCommissioning(deviceId: DeviceId): Flow<List<WifiScanResult>> {
        return demoWifiNetworks.map { delay(2_000); it }
    }

    override fun scanLocal(): Flow<List<WifiScanResult>> {
        return demoWifiNetworks.map { delay(2_000); it }
    }

    override suspend fun connect(
        deviceId: DeviceId,
        wifiCredentials: WifiCredentials
    ): Result<Unit, OneAppError> {
        delay(3_000)
        // Each call has an even chance of Ok or ConnectToWifiFailed, whatever credentials are
        // given.
        return if (Random.nextBoolean()) Ok(Unit) else Err(ConnectToWifiFailed())
    }

    override suspend fun connectCommissioning(
        deviceId: DeviceId,
        wifiCredentials: WifiCredentials
    ): Result<Unit, OneAppError> {
        delay(Random.nextLong(300, 1_000))
        return Ok(Unit)
    }

    override suspend fun sendHubCredentials(
        classification: DeviceClassification,
        wifiCredentials: WifiCredentials
    ): Result<Unit, OneAppError> {
        delay(Random.nextLong(300, 1_000))
        return Ok(Unit)
    }

    override suspend fun checkHubConnection(): Result<Unit, OneAppError> {
        return Ok(Unit)
    }

    companion object {
        /**
         * Built once when the class loads. The range 0..10 gives 11 networks. Each RSSI runs from
         * -100 up to -56, because nextInt excludes its upper bound.
         */
        private val DEMO_WIFI_NETWORKS = (0..10).map {
            val rssi = Random.nextInt(-100, -55)
            WifiScanResult(
                "Wifi Network $it",
                rssi,
                WifiRssiLevel.fromRssi(rssi),
                setOf(WifiFrequencyBand.BAND_2GHZ)
            )
        }.toList()
    }
}
