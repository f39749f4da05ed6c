/*
 * Runs the device-side cleanup after a device is removed: it re-records the device's mesh address
 * assignment when one is known, looks up the device's BLE and Wi-Fi controllers, runs
 * WifiDisconnectAction in a nested coroutine scope, and then removes the device's address
 * assignments. Because coroutineScope waits for every child launched in it, the removal happens
 * only after the kick-out and Wi-Fi disconnect work has finished.
 */
package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.controller.BleDeviceController
import com.zalnorel.cbygekit.services.devices.controller.DeviceController
import com.zalnorel.cbygekit.services.devices.controller.WifiDeviceController
import com.zalnorel.cbygekit.services.devices.model.ConnectionType
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.devices.model.DeviceModel
import com.zalnorel.cbygekit.services.locations.LocationId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

internal class DeleteDeviceCleanupAction(
    private val deviceAddress: MeshAddress?,
    private val deviceService: DeviceServiceDefault,
    private val deviceId: DeviceId,
    private val locationId: LocationId,
    private val model: DeviceModel,
    private val deviceController: DeviceController
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (deviceAddress != null) {
            deviceService.putAddressAssignment(
                deviceMac = deviceId.mac,
                locationId = locationId,
                address = deviceAddress,
                deviceType = model.type
            )
        }
        // A null lookup result passes the cast to a nullable type, and the actions below skip
        // whichever controller is null.
        val bleDeviceController = deviceService.getDeviceControllerOrNull(deviceId, ConnectionType.BLE) as BleDeviceController?
        val wifiDeviceController = deviceService.getDeviceControllerOrNull(deviceId, ConnectionType.WIFI) as WifiDeviceController?
        coroutineScope(WifiDisconnectAction(wifiDeviceController, deviceController, bleDeviceController, deviceId))

        deviceService.removeAddressAssignments(deviceId.mac)
    }
}
