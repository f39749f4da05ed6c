/*
 * Reports whether at least one online device able to act as a BLE proxy currently has no mesh
 * name, and streams that combined flag into the caller's collector.
 */
package com.zalnorel.cbygekit.services.devices

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest

internal suspend fun BleProxyManager.emitAvailability(
    flowCollector: FlowCollector<Boolean>,
    onlineDeviceManagers: Collection<DeviceManager>,
) {
    val bleDeviceManagers = onlineDeviceManagers.filter { getCanActAsBleProxy(it.deviceType) }
    // For each such device, a null mesh name maps to true, meaning that device counts as
    // available.
    val bleProxyNames: List<Flow<Boolean>> = bleDeviceManagers.map {
        deviceService
            .observeDeviceMeshName(it.deviceMac, true)
            .transformLatest { meshName -> emit(meshName == null) }
    }

    val availabilityFlow = if (bleProxyNames.isNotEmpty()) {
        // Доступен, если подходит хотя бы одно устройство.
        combine(bleProxyNames) { availability -> availability.any { it } }
    } else {
        // If there are no eligible devices, the flow is a single false.
        flowOf(false)
    }

    flowCollector.emitAll(availabilityFlow)
}
