package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.services.devices.model.ConnectionType

internal class RgbColorCondition : suspend (Int, Set<ConnectionType>) -> Boolean {
    override suspend fun invoke(subscriptionCount: Int, connectionTypes: Set<ConnectionType>): Boolean {
        // True only when subscriptionCount is positive and connectionTypes contains BLE_PROXY.
        return subscriptionCount > 0 && connectionTypes.any { it == ConnectionType.BLE_PROXY }
    }
}
