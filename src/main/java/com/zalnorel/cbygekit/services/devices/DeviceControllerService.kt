/*
 * Interface for getting DeviceController instances for a device id. Callers can ask for a specific
 * ConnectionType with a caller-chosen controller type T, or leave the choice to the
 * implementation. The OrNull variant returns null instead of failing. Uncommissioned lookups take
 * a DeviceType, optionally with a LocationId.
 */
package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.product.DeviceType
import com.zalnorel.cbygekit.services.devices.controller.DeviceController
import com.zalnorel.cbygekit.services.devices.model.ConnectionType
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.locations.LocationId

interface DeviceControllerService {

    suspend fun <T: DeviceController> getDeviceController(deviceId: DeviceId, connectionType: ConnectionType): T

    suspend fun getDeviceController(deviceId: DeviceId): DeviceController

    suspend fun <T : DeviceController> getDeviceControllerOrNull(
        deviceId: DeviceId,
        connectionType: ConnectionType
    ): T?

    suspend fun getUncommissionedDeviceController(deviceId: DeviceId, deviceType: DeviceType): DeviceController

    suspend fun getUncommissionedDeviceController(
        locationId: LocationId,
        deviceId: DeviceId,
        deviceType: DeviceType
    ): DeviceController
}
