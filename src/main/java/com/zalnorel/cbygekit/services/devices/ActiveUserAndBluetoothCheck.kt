/*
 * Reduces app state and Bluetooth adapter state to two flags, returned as a Pair for callers to
 * destructure.
 */
package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.foundation.AppState
import com.zalnorel.cbygekit.foundation.isUserActive
import com.zalnorel.cbygekit.util.BluetoothAdapterState

internal class ActiveUserAndBluetoothCheck {
    suspend operator fun invoke(
        appState: AppState,
        bluetoothState: BluetoothAdapterState
    ): Pair<Boolean, Boolean> {

        // First flag: true only when the user is active and location permission is granted.
        val activeUserAndLocationPermission = appState.isUserActive() &&
                appState.isLocationPermissionGranted

        val bluetoothOn = bluetoothState == BluetoothAdapterState.ON

        return activeUserAndLocationPermission to bluetoothOn
    }
}
