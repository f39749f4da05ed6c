/*
 * Folds a mesh status notification into the proxy manager's online-device set. States that carry
 * online info are sorted into online and offline lists, keyed by their element-0 address. Both
 * lists are then applied to a copy of the current set, and that copy replaces the stored one.
 */
package com.zalnorel.cbygekit.services.devices

import androidx.collection.ArraySet
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.product.MeshStateWithOnlineInfo
import com.zalnorel.cbygekit.services.devices.model.notification.MeshStatusNotification
import kotlinx.coroutines.CoroutineScope

private class MeshStatusUpdater(
    private val notification: MeshStatusNotification,
    private val manager: BleProxyManager,
) {
    suspend operator fun CoroutineScope.invoke() {

        //得到每一个灯的状态
        val deviceStatus = notification.states

        val online = mutableListOf<MeshAddress>()
        val offline = mutableListOf<MeshAddress>()

        for (meshState in deviceStatus) {
            if (meshState is MeshStateWithOnlineInfo) {
                val address = meshState.deviceAddress.withElement(0)
                val isOnline = meshState.state.online
                if (isOnline) {
                    online.add(address)
                } else {
                    offline.add(address)
                }
            }
        }

        // Holding this monitor keeps the copy-modify-set sequence atomic against other code that
        // locks the same flow. Removals run first, so an address listed both ways ends up online.
        synchronized(manager.onlineDevicesStateFlow) {
            val onlineSet = ArraySet(manager.onlineDevicesStateFlow.value)
            offline.forEach {
                onlineSet.remove(it)
            }
            online.forEach {
                onlineSet.add(it)
            }
            manager.setOnlineDevices(onlineSet)
        }
    }
}
