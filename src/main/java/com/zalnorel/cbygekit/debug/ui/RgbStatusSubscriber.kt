/*
 * Collects RGB status notifications in the fragment's lifecycle scope and keeps the latest state
 * string for each mesh source address in the shared map.
 */
package com.zalnorel.cbygekit.debug.ui

import android.util.ArrayMap
import androidx.lifecycle.lifecycleScope
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.model.notification.RGBStatusNotification
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

internal class RgbStatusSubscriber(
    private val fragment: CoreDebugDevicesFragment,
    private val map: ArrayMap<MeshAddress, String>
) : (Flow<RGBStatusNotification>) -> Unit {
    /**
     * Returns at once after launching; collection stops when the fragment's lifecycle scope is
     * cancelled or the flow ends, and either way the completion line is logged.
     */
    override fun invoke(resultFlow: Flow<RGBStatusNotification>) {
        resultFlow.onEach {
            // A repeated address overwrites its earlier entry, so each logged map shows one state
            // per device.
            map[it.sourceAddress] = it.state.toString()
            CoreDebugDevicesFragment.log.e("RGB: $map")
        }.onCompletion { CoreDebugDevicesFragment.log.e("RGB: completion") }
            .launchIn(fragment.lifecycleScope)
    }
}
