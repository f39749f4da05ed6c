/*
 * Combines a fixed set of connection types with the BLE and Wi-Fi types whose links are currently
 * connected.
 */
package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.services.devices.model.ConnectionState
import com.zalnorel.cbygekit.services.devices.model.ConnectionType
import com.zalnorel.cbygekit.services.devices.model.isConnected
import java.util.EnumSet

fun availableConnectionTypes(
    static: Set<ConnectionType>,
    bleState: ConnectionState,
    wifiState: ConnectionState
): Set<ConnectionType> {
    val hasBle = bleState.isConnected(commissionedOnly = false)
    val hasWifi = wifiState.isConnected(commissionedOnly = false)
    // With neither link connected, the given set itself is returned rather than a copy.
    if (!hasBle && !hasWifi) return static
    // Otherwise a new set is built, for example static {ROUTING} with only BLE connected gives
    // {ROUTING, BLE}.
    return EnumSet.noneOf(ConnectionType::class.java).apply {
        addAll(static)
        if (hasBle) add(ConnectionType.BLE)
        if (hasWifi) add(ConnectionType.WIFI)
    }
}
