/*
 * Given a name, makes the collector follow the device manager's connection-type flow when the name
 * equals the proxy manager's mesh name; for any other name it emits a single null.
 */
package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.services.devices.model.ConnectionType
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

private class MeshConnectionTypesTransform(
    private val manager: BleProxyManager,
    private val deviceManager: DeviceManager,
) {
    suspend operator fun FlowCollector<Set<ConnectionType>?>.invoke(it: String) {

        val meshConnFlow = if (it == manager.meshName) {
            deviceManager.getAvailableConnectionTypesFlow()
        } else flowOf(null)

        emitAll(meshConnFlow)
    }
}
