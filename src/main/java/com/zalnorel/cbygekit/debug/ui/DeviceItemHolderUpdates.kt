/*
 * Extension functions that write parts of a device's state into the matching text views of a
 * DeviceItemHolder. The BLE, Wi-Fi and availability values get a fixed label before their string
 * form.
 */
package com.zalnorel.cbygekit.debug.ui

import com.zalnorel.cbygekit.services.devices.model.AvailabilityState
import com.zalnorel.cbygekit.services.devices.model.ConnectionState
import com.zalnorel.cbygekit.services.devices.model.notification.StatusNotification

/**
 * Unlike the other setters, the text is shown exactly as given, with no label.
 */
suspend fun CoreDebugDevicesFragment.DeviceItemHolder.showConnections(connectionText: String) {
    connectionsView.text = connectionText
}

/**
 * Shows "BLE: " followed by the state's toString output.
 */
suspend fun CoreDebugDevicesFragment.DeviceItemHolder.showBleState(connectionState: ConnectionState) {
    bleConnectionStateView.text = "BLE: $connectionState"
}

suspend fun CoreDebugDevicesFragment.DeviceItemHolder.showWifiState(connectionState: ConnectionState) {
    wifiConnectionStateView.text = "WiFi: $connectionState"
}

suspend fun CoreDebugDevicesFragment.DeviceItemHolder.showAvailability(state: AvailabilityState) {
    availabilityStateView.text = "Availability: $state"
}

/**
 * Shows the notification's toString output with no label or formatting.
 */
suspend fun CoreDebugDevicesFragment.DeviceItemHolder.showNotification(notification: StatusNotification) {
    notificationView.text = notification.toString()
}
