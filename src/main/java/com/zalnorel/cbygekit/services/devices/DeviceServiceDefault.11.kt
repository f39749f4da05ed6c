package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.foundation.Logger
import com.zalnorel.cbygekit.foundation.model.MacAddress
import com.zalnorel.cbygekit.product.MeshState
import com.zalnorel.cbygekit.services.devices.model.ConnectionType
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.devices.model.StatusNotificationItem
import com.zalnorel.cbygekit.services.devices.model.notification.MeshStatusNotification
import com.zalnorel.cbygekit.services.devices.model.notification.StatusNotification
import com.zalnorel.cbygekit.services.locations.LocationModel
import com.zalnorel.cbygekit.services.locations.getMeshName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DeviceServiceDefault(
    private val coroutineScope: CoroutineScope
) : DeviceService, DeviceStateManagerProvider {

    suspend fun onStatusNotificationReceived(
        deviceMac: MacAddress,
        notification: StatusNotification,
        connectionType: ConnectionType
    ) {
        // commissionedOnly = false lets uncommissioned devices through; a null location means the
        // lookup falls back to the receiving device's MAC.
        val sourceLocation: LocationModel? = getDeviceLocation(deviceMac, commissionedOnly = false)
        val sourceAddress = notification.sourceAddress
        val sourceDeviceId: DeviceId
        // A self address needs no lookup: the receiving device's MAC plus the element id identify
        // it.
        if (sourceAddress.isSelf) {
            sourceDeviceId = DeviceId(
                mac = deviceMac,
                elementId = sourceAddress.deviceElementId
            )
        } else {
            val deviceId: DeviceId? = if (sourceLocation != null) {
                lookupDeviceId(sourceLocation.id, sourceAddress)
            } else {
                // The device is not commissioned yet.
                lookupDeviceId(deviceMac, sourceAddress)
            }

            // An unresolved source drops the notification entirely: neither the mesh flow nor any
            // state manager sees it.
            if (deviceId == null) {
                log.v("onStatusNotificationReceived: can't find source device id for $sourceAddress @ ${sourceLocation?.id}")
                return
            }

            sourceDeviceId = deviceId
        }

        // Only devices with a known location feed the per-mesh flow, and they do so before the
        // state manager handles the notification.
        if (sourceLocation != null) {
            val statusNotificationFlow = getStatusNotificationFlow(sourceLocation.getMeshName())
            val statusNotificationItem = StatusNotificationItem(
                statusNotification = notification,
                deviceId = sourceDeviceId,
            )
            statusNotificationFlow.emit(statusNotificationItem)
        }

        handleDeviceNotification(
            deviceId = sourceDeviceId,
            notification = notification,
            connectionType = connectionType,
        )
    }

    private suspend fun handleDeviceNotification(
        deviceId: DeviceId,
        notification: StatusNotification,
        connectionType: ConnectionType
    ) {
        // Explicitly emits MeshState instances to target State Managers.
        when (notification.type) {
            StatusNotification.Type.MESH_STATUS -> {
                handleMeshStates(
                    proxyDeviceId = deviceId,
                    states = (notification as MeshStatusNotification).states,
                    connectionType = connectionType
                )
            }

            // Switch settings are handed to the state manager first, then processed further
            // in the background.
            StatusNotification.Type.SWITCH_SETTINGS -> {
                // Assume we have an existing DeviceStateManager
                getDeviceStateManager(deviceId).handleDeviceNotification(notification)

                // Runs after the state manager has seen the settings and does not hold up this
                // call.
                coroutineScope.launch {
                    handleDeviceNotification2(this@DeviceServiceDefault, deviceId, notification)
                }
            }

            else -> {
                getDeviceStateManager(deviceId).handleDeviceNotification(
                    notification = notification,
                )
            }
        }
    }

    private suspend fun handleMeshStates(
        proxyDeviceId: DeviceId,
        states: List<MeshState>,
        connectionType: ConnectionType
    ) {
        // A commissioned proxy resolves every state by location; otherwise each address is
        // resolved through the proxy MAC.
        val proxyDeviceLocationId = getDeviceLocationId(proxyDeviceId, commissionedOnly = true)
        if (proxyDeviceLocationId != null) {
            handleMeshStates(
                locationId = proxyDeviceLocationId,
                states = states,
                connectionType = connectionType
            )
            return
        }

        // The device is not yet commissioned.
        states.forEach { state ->
            val deviceAddress = state.deviceAddress
            // Non-device addresses are logged and skipped without stopping the remaining states.
            if (deviceAddress.isDevice) {
                val deviceId = lookupDeviceId(
                    proxyDeviceMac = proxyDeviceId.mac,
                    deviceAddress = deviceAddress,
                ) ?: return@forEach

                // Uses the OrNull lookup, so no manager is created here; states for devices
                // without a manager are dropped.
                val deviceStateManager = getDeviceStateManagerOrNull(deviceId)
                if (deviceStateManager != null) {
                    deviceStateManager.handleMeshState(state = state)
                }
            } else {
                log.e("Mesh state has illegal device address: $state")
            }
        }
    }

    companion object {
        private lateinit var log: Logger
    }
}
