/*
 * Fills one device row with fixed values from DeviceItem, then starts flow collectors in the
 * passed scope that keep the row current: its connection types, its BLE, WiFi and availability
 * states, and its latest notification. invoke first writes the name, id, type and stored
 * notification text. It then joins connection types, mesh name and proxy controller into fresh
 * click listeners for the two buttons. Every launchIn returns at once, so invoke finishes after
 * setup while the collectors keep writing to holder views until scope is cancelled.
 */
package com.zalnorel.cbygekit.debug.ui

import android.annotation.SuppressLint
import android.view.View
import com.zalnorel.cbygekit.debug.ui.CoreDebugDevicesFragment.DeviceItem
import com.zalnorel.cbygekit.debug.ui.CoreDebugDevicesFragment.DeviceItemHolder
import com.zalnorel.cbygekit.services.devices.controller.BleDeviceController
import com.zalnorel.cbygekit.services.devices.controller.WifiDeviceController
import com.zalnorel.cbygekit.services.devices.model.AvailabilityState
import com.zalnorel.cbygekit.services.devices.model.ConnectionType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * Binds one DeviceItem to its row. Its collectors run in the caller's scope.
 */
class DeviceItemOnBind(
    private val item: DeviceItem,
    private val fragment: CoreDebugDevicesFragment,
    private val holder: DeviceItemHolder,
    private val viewScope: CoroutineScope
) {
    /**
     * Collectors from an earlier bind of the same holder keep writing to its views until their own
     * scope is cancelled.
     */
    @SuppressLint("SetTextI18n")
    suspend operator fun invoke(scope: CoroutineScope) {
        val deviceId = item.deviceId
        val deviceService = fragment.deviceService
        val meshAddress = deviceService.getMeshAddress(deviceId)
        holder.nameView.text = item.name
        // Shows "mac/elementId @baseAddress"; element 2 of a device shows its mac, then "/2 @",
        // then the mesh base address.
        holder.deviceIdView.text = "${deviceId.mac}/${deviceId.elementId} @${meshAddress.deviceBaseAddress}"
        if (deviceId.elementId == 0) {
            // Only element 0 shows the type; a value of 255 gives "0xff = 255", written in
            // lowercase hex with no padding.
            holder.deviceTypeView.text = "0x" + item.type.value.toString(16) + " = ${item.type.value}"
        } else {
            // Clears the view so no type text from an earlier bind stays in it.
            holder.deviceTypeView.text = null
        }
        val latestNotification = item.latestNotification
        if (latestNotification == null) {
            // This starting text stays until the status notification collector below emits.
            holder.notificationView.text = "None"
        } else {
            holder.notificationView.text = latestNotification.toString()
        }
        // An absent name emits nothing, so combine gets only non-null names and waits until one
        // exists.
        val meshNameFlow = fragment.deviceService.observeDeviceMeshName(deviceId.mac, false)
            .map { it.toOptional() }
            .flatMapLatest { it.value?.let { flowOf(it) } ?: emptyFlow() }
        // Repeats with an equal optional are skipped; a location with no meshProxy or controller
        // emits nothing, so combine keeps the last controller it received.
        val wifiProxyControllerFlow = fragment.deviceService.observeDeviceLocation(deviceId, false)
            .distinctUntilChangedBy { it.toOptional() }
            .map { it.toOptional().mapNotNull { it.meshProxy?.controller } }
            .flatMapLatest { it.value?.let { flowOf(it) } ?: emptyFlow() }
        val deviceManager = deviceService.getDeviceManager(deviceId.mac)
        // combine emits only after all three flows have emitted once; until then the buttons keep
        // whatever listeners they had and the connection types text is not set.
        combine(
            deviceManager.availableConnectionTypesFlow,
            meshNameFlow,
            wifiProxyControllerFlow
        ) { connectionTypes, name, proxyController ->
            Triple(
                connectionTypes,
                View.OnClickListener {
                    // Each listener captures the name and controller from the emission that built
                    // it.
                    fragment.showFragment(BluetoothDebugDeviceFragment.create(deviceId, name, proxyController))
                },
                View.OnClickListener {
                    fragment.showFragment(WifiDebugDeviceFragment.create(deviceId, name, proxyController))
                }
            )
        }
            .onEach { (connectionTypes, bleClickListener, wifiClickListener) ->
                holder.availableConnectionTypesView.text = "Available Connection Types: ${connectionTypes.joinToString(", ")}"
                // Replacing both listeners on every emission makes a click use the latest name and
                // controller.
                holder.operateBleButton.setOnClickListener(bleClickListener)
                holder.operateWifiButton.setOnClickListener(wifiClickListener)
            }
            .launchIn(scope)
        // The cast expects the BLE controller to be a BleDeviceController; an unsupported type
        // starts no collector.
        if (ConnectionType.BLE in deviceManager.supportedConnectionTypes) {
            (deviceManager.getDeviceController(deviceId, ConnectionType.BLE) as BleDeviceController)
                .connectionStateFlow
                .onEach {
                    holder.bleConnectionStateView.text = "BLE: ${it.state}"
                }
                .launchIn(scope)
        } else {
            holder.bleConnectionStateView.text = "BLE: Unsupported"
        }
        if (ConnectionType.WIFI in deviceManager.supportedConnectionTypes) {
            (deviceManager.getDeviceController(deviceId, ConnectionType.WIFI) as WifiDeviceController)
                .connectionStateFlow
                .onEach {
                    // Prints the whole WiFi state, while the BLE line prints only its state field.
                    holder.wifiConnectionStateView.text = "WiFi: $it"
                }
                .launchIn(scope)
        } else {
            holder.wifiConnectionStateView.text = "WiFi: Unsupported"
        }
        deviceManager
            .observeAvailabilityState()
            .onEach {
                // The when is an expression without else, so it must cover every AvailabilityState
                // case; three nearby devices give "Online (as proxy provider for 3 device(s))".
                val textValue = when (it) {
                    is AvailabilityState.Online.AsProxyProvider -> "Online (as proxy provider for ${it.nearbyDevices.size} device(s))"
                    is AvailabilityState.Online.ViaBle -> "Online (via BLE from ${it.proxyAvailability.nearbyDevices.map { it.device }})"
                    is AvailabilityState.Online.ViaWifi -> "Online (via WiFi from ${it.proxyAvailability.nearbyDevices.map { it.device }})"
                    AvailabilityState.Offline -> "Offline"
                }
                holder.availabilityStateView.text = "Device Availability State: $textValue"
            }
            .launchIn(scope)
        // Each status notification replaces the notification text set earlier from
        // item.latestNotification.
        fragment.deviceService.observeStatusNotifications(item.deviceId)
            .onEach { holder.notificationView.text = it.toString() }
            .launchIn(scope)
    }
}
