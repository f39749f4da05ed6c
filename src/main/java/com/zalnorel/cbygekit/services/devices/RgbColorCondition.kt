package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.services.devices.model.ConnectionType

internal class RgbColorCondition : suspend (Int, Set<ConnectionType>) -> Boolean {
    override suspend fun invoke(p1: Int, p2: Set<ConnectionType>): Boolean {
        // True only when p1 is positive and p2 contains BLE_PROXY.
        return p1 > 0 && p2.any { it == ConnectionType.BLE_PROXY }
    }
}
