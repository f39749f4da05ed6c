/*
 * Base controller that derives device state from a shared DeviceManagerImpl, mapping its available
 * connection types to a per-controller availability flow.
 */
package com.zalnorel.cbygekit.services.devices.controller

import com.zalnorel.cbygekit.product.DeviceType
import com.zalnorel.cbygekit.services.devices.DeviceManagerImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

abstract class AbstractDeviceController internal constructor(
    internal val deviceManager: DeviceManagerImpl
) : DeviceController {

    override fun observeIsConnectionAvailable(): Flow<Boolean> {
        // Emits true while the latest emitted collection contains connectionType, rechecking on
        // every upstream emission.
        return deviceManager.availableConnectionTypesFlow.map { it.contains(connectionType) }
    }

    /**
     * No backing field, so each read reflects the manager's current deviceType.
     */
    protected val deviceType: DeviceType
        get() = deviceManager.deviceType
}
