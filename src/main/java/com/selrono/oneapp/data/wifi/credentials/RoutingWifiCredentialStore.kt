/*
 * Implements the wifi credential store by handing each save, retrieve or remove call to
 * router.getSource, together with the demo and real stores. The operation runs inside a lambda on
 * whichever store that lambda is given, and its result is passed back unchanged.
 */
package com.selrono.oneapp.data.wifi.credentials

import com.github.michaelbull.result.Result
import com.selrono.oneapp.data.di.Demo
import com.selrono.oneapp.data.di.Real
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.demo.DemoRepository
import com.selrono.oneapp.domain.wifi.WifiCredentialStore
import com.selrono.oneapp.domain.wifi.WifiCredentials
import javax.inject.Inject

class RoutingWifiCredentialStore @Inject constructor(
    @Real private val real: WifiCredentialStore,
    @Demo private val demo: WifiCredentialStore,
    private val router: DemoRepository,
) : WifiCredentialStore {
    override suspend fun save(wifiCredentials: WifiCredentials): Result<Unit, OneAppError> =
        router.getSource(demo, real) { it.save(wifiCredentials) }

    override suspend fun retrieve(ssid: String): Result<WifiCredentials, OneAppError> =
        router.getSource(demo, real) { it.retrieve(ssid) }

    override suspend fun remove(ssid: String): Result<Unit, OneAppError> =
        router.getSource(demo, real) { it.remove(ssid) }

}
