/*
 * Turns the kit's connection types, availability and commissioning status into connection flags
 * and the app's ConnectionState. A reset commissioning status overrides availability in both
 * isConnected and toConnectionState.
 */
package com.selrono.oneapp.data.devices.ge

import com.zalnorel.cbygekit.services.devices.model.AvailabilityState
import com.zalnorel.cbygekit.services.devices.model.CommissioningStatus
import com.zalnorel.cbygekit.services.devices.model.ConnectionType
import com.selrono.oneapp.domain.devices.model.ConnectionState

data class GEConnectionInfo(private val realConnections: Set<ConnectionType>,
                                     private val availabilityState: AvailabilityState,
                                     private val commissioningStatus: CommissioningStatus) {

    /**
     * BLE proxy connections count as BLE here, as Wi-Fi proxy ones do for the Wi-Fi flag.
     */
    val hasBleConnection: Boolean =
        realConnections.any { it == ConnectionType.BLE || it == ConnectionType.BLE_PROXY }

    val hasWiFiConnection: Boolean =
        realConnections.any { it == ConnectionType.WIFI || it == ConnectionType.WIFI_PROXY }

    /**
     * Needs both Online availability and a device that was not reset.
     */
    val isConnected: Boolean =
        commissioningStatus != CommissioningStatus.DEVICE_WAS_RESET && availabilityState is AvailabilityState.Online

    private fun toConnectionState(availabilityState: AvailabilityState): ConnectionState =
        when (availabilityState) {
            AvailabilityState.None, AvailabilityState.Establishing -> ConnectionState.Connecting
            is AvailabilityState.Online -> ConnectionState.Connected
            // Any other availability state throws IllegalStateException through error.
            AvailabilityState.Offline, AvailabilityState.NoLink -> ConnectionState.Disconnected
            else -> error("Unexpected availabilityState: $availabilityState")
        }

    /**
     * Example: a reset device reporting Online maps to Disconnected, in line with isConnected
     * being false.
     */
    fun toConnectionState(): ConnectionState = when (commissioningStatus) {
        CommissioningStatus.DEVICE_WAS_RESET -> ConnectionState.Disconnected
        else -> toConnectionState(availabilityState)
    }
}
