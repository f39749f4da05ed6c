/*
 * Implements WifiNetworksRepository by forwarding each call to one of two injected
 * implementations, chosen per call by router. Each method gives router the demo and real sources,
 * in that order, plus a lambda that runs the same method with the same arguments on the chosen
 * one. The non-suspending scans go through switchSource; the suspending calls use getSource.
 */
package com.selrono.oneapp.data.wifi

import com.selrono.oneapp.data.di.Demo
import com.selrono.oneapp.data.di.Real
import com.selrono.oneapp.domain.demo.DemoRepository
import com.selrono.oneapp.domain.devices.model.DeviceClassification
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.wifi.WifiCredentials
import com.selrono.oneapp.domain.wifi.WifiNetworksRepository
import javax.inject.Inject

class RoutingWifiNetworksRepository @Inject constructor(
    @Real private val real: WifiNetworksRepository,
    @Demo private val demo: WifiNetworksRepository,
    private val router: DemoRepository
) : WifiNetworksRepository {
    override fun scan(deviceId: DeviceId) = router.switchSource(demo, real) { it.scan(deviceId) }

    override fun scanCommissioning(deviceId: DeviceId) =
        router.switchSource(demo, real) { it.scanCommissioning(deviceId) }

    override fun scanLocal() = router.switchSource(demo, real) { it.scanLocal() }

    override suspend fun connect(deviceId: DeviceId, wifiCredentials: WifiCredentials) =
        router.getSource(demo, real) { it.connect(deviceId, wifiCredentials) }

    override suspend fun connectCommissioning(deviceId: DeviceId, wifiCredentials: WifiCredentials) =
        router.getSource(demo, real) { it.connectCommissioning(deviceId, wifiCredentials) }

    override suspend fun sendHubCredentials(
        classification: DeviceClassification,
        wifiCredentials: WifiCredentials
    ) = router.getSource(demo, real) { it.sendHubCredentials(classification,wifiCredentials) }

    override suspend fun checkHubConnection() = router.getSource(demo, real) { it.checkHubConnection() }

}
