/*
 * Derives one availability state from the configured connection types and the live BLE and Wi-Fi
 * states. Branches are tried in order, so an earlier match wins.
 */
package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.services.devices.model.AvailabilityState
import com.zalnorel.cbygekit.services.devices.model.ConnectionState
import com.zalnorel.cbygekit.services.devices.model.isConnected
import com.zalnorel.cbygekit.services.devices.model.ConnectionType

fun resolveAvailability(
    types: Set<ConnectionType>,
    bleState: ConnectionState,
    wifiState: ConnectionState
): AvailabilityState = when {
    // Any proxy type reports Online with actual mesh state, whatever the link states are.
    types.contains(ConnectionType.BLE_PROXY) || types.contains(ConnectionType.WIFI_PROXY) -> AvailabilityState.Online(actualMeshState = true)
    // When both links are NONE, types {WIFI} gives Online without mesh state, and an empty set
    // gives NoLink.
    bleState == ConnectionState.NONE && wifiState == ConnectionState.NONE -> {
        if (types.contains(ConnectionType.BLE) || types.contains(ConnectionType.WIFI)) {
            AvailabilityState.Online(actualMeshState = false)
        } else {
            AvailabilityState.NoLink
        }
    }
    bleState.isConnected(commissionedOnly = true) || wifiState.isConnected(commissionedOnly = true) -> {
        when {
            // Only a commissioned BLE link with BLE configured counts as Online here. A
            // commissioned Wi-Fi link alone gives Offline.
            bleState.isConnected(commissionedOnly = true) && types.contains(ConnectionType.BLE) -> AvailabilityState.Online(actualMeshState = false)
            else -> AvailabilityState.Offline
        }
    }
    // Connecting is reached only when neither link passed the commissioned check.
    bleState is ConnectionState.Connecting || wifiState is ConnectionState.Connecting -> AvailabilityState.Establishing
    else -> AvailabilityState.Offline
}
