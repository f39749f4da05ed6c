/*
 * Collects Wi-Fi RSSI and IP notifications in the fragment's lifecycle scope and keeps the latest
 * value string for each mesh source address in the shared map.
 */
package com.zalnorel.cbygekit.debug.ui

import android.util.ArrayMap
import androidx.lifecycle.lifecycleScope
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.model.notification.WifiRssiAndIpNotification
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

internal class WifiRssiAndIpSubscriber(
    private val fragment: CoreDebugDevicesFragment,
    private val map: ArrayMap<MeshAddress, String>
) : (Flow<WifiRssiAndIpNotification>) -> Unit {
    /**
     * Returns at once after launching; collection stops when the fragment's lifecycle scope is
     * cancelled or the flow ends, and either way the completion line is logged.
     */
    override fun invoke(resultFlow: Flow<WifiRssiAndIpNotification>) {
        resultFlow.onEach {
            // A repeated address replaces its earlier value, so the logged map holds one entry per
            // reporting device.
            map[it.sourceAddress] = it.wifiRssiAndIp.toString()
            CoreDebugDevicesFragment.log.e("WiFi: $map")
        }.onCompletion { CoreDebugDevicesFragment.log.e("WiFi: completion") }
            .launchIn(fragment.lifecycleScope)
    }

}
