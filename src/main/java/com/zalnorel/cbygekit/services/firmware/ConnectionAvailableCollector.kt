/*
 * Turns each set of live connection types into one yes/no for whether a firmware update can reach
 * the device, and passes that downstream.
 */
package com.zalnorel.cbygekit.services.firmware

import com.zalnorel.cbygekit.product.DeviceType
import com.zalnorel.cbygekit.product.OTAType
import com.zalnorel.cbygekit.product.isHub
import com.zalnorel.cbygekit.product.supportsDataPoints
import com.zalnorel.cbygekit.services.devices.model.ConnectionType
import kotlinx.coroutines.flow.FlowCollector

internal class ConnectionAvailableCollector(
    private val collector: FlowCollector<Boolean>,
    private val deviceType: DeviceType,
    private val locationIsHub: Boolean
) : FlowCollector<Set<ConnectionType>> {
    override suspend fun emit(value: Set<ConnectionType>) {
        // Branches are tried in order, so data-point support wins over the hub flag: a data-point
        // device at a hub location with only WIFI_PROXY gives false.
        val connectionAvailable = when {
            deviceType.supportsDataPoints -> value.contains(ConnectionType.WIFI)
            // At a hub location the hub itself needs direct WIFI, while other devices need
            // WIFI_PROXY.
            locationIsHub -> value.contains(if (deviceType.isHub()) ConnectionType.WIFI else ConnectionType.WIFI_PROXY)
            deviceType.otaType == OTAType.WIFI -> listOf(
                ConnectionType.BLE,
                ConnectionType.BLE_PROXY,
            ).any { value.contains(it) }

            else -> value.contains(ConnectionType.BLE)
        }
        collector.emit(connectionAvailable)
    }
}
