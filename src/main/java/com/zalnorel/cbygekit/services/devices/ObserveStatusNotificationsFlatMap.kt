/*
 * Relays a device's status notifications into the collector, choosing the source stream by whether
 * a mesh name is given. emitAll suspends until the chosen flow completes. When no BLE controller
 * is found, the empty flow makes this return at once without emitting.
 */
package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.services.devices.controller.BleDeviceController
import com.zalnorel.cbygekit.services.devices.model.ConnectionType
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.devices.model.StatusNotificationItem

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow

// Uses mesh notifications when a mesh name is known, otherwise falls back to the BLE controller's own flow.
private suspend fun DeviceServiceDefault.observeStatusNotificationsFlatMap(
    collector: FlowCollector<StatusNotificationItem>,
    meshName: String?,
    deviceId: DeviceId
) {
    collector.emitAll(
        if (meshName != null) {
            // Applies deviceStatusFilter with this deviceId before deviceStatusMapper, so the
            // mapper only sees what the filter passes.
            observeStatusNotifications(meshName)
                .deviceStatusFilter(deviceId)
                .deviceStatusMapper()
        } else {
            (getDeviceControllerOrNull(deviceId, ConnectionType.BLE) as BleDeviceController?)?.statusNotificationFlow
                ?: emptyFlow()
        }
    )
}
