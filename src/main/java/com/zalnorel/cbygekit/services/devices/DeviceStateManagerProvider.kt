/*
 * Supplies the DeviceStateManager for a device id through a suspending lookup.
 */
package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.services.devices.model.DeviceId

internal interface DeviceStateManagerProvider {

    suspend fun getDeviceStateManager(deviceId: DeviceId): DeviceStateManager
}
