/*
 * Suspending callable that fetches mesh credentials for the manager's current MAC from the
 * manager's mesh data provider.
 */
package com.zalnorel.cbygekit.services.devices.telink

import com.zalnorel.cbygekit.services.devices.MeshCredentialsInfo

import kotlinx.coroutines.CoroutineScope

internal class MeshCredentialsLoader(
    private val manager: TelinkDeviceBleManager,
) {
    suspend operator fun invoke(scope: CoroutineScope): MeshCredentialsInfo {
        return manager.meshDataProvider.getMeshCredentials(manager.mac)
    }
}
