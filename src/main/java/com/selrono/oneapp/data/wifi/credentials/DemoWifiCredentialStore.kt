/*
 * Keeps Wi-Fi credentials in an in-memory map keyed by SSID, so nothing survives the process. A
 * coroutine mutex serialises save, retrieve and remove.
 */
package com.selrono.oneapp.data.wifi.credentials

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.selrono.oneapp.domain.CredentialsNotFound
import com.selrono.oneapp.domain.wifi.WifiCredentialStore
import com.selrono.oneapp.domain.wifi.WifiCredentials

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@Singleton
class DemoWifiCredentialStore @Inject constructor() : WifiCredentialStore {
    private val store = hashMapOf<String, WifiCredentials>()
    private val storeMutex = Mutex()

    override suspend fun save(wifiCredentials: WifiCredentials) =
        Ok(storeMutex.withLock {
            // Saving an SSID that is already present overwrites it, and save never returns Err.
            store[wifiCredentials.ssid] = wifiCredentials
        })

    override suspend fun retrieve(ssid: String) =
        storeMutex.withLock {
            store[ssid]?.let { Ok(it) } ?: Err(CredentialsNotFound(ssid))
        }

    override suspend fun remove(ssid: String) =
        storeMutex.withLock {
            // HashMap.remove gives null for an absent key, which becomes CredentialsNotFound.
            store.remove(ssid)?.let { Ok(Unit) } ?: Err(CredentialsNotFound(ssid))
        }
}
