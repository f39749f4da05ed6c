package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.product.DeviceType
import com.zalnorel.cbygekit.services.devices.controller.DeviceController
import com.zalnorel.cbygekit.services.devices.model.ConnectionType
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.devices.model.isMainDevice
import com.zalnorel.cbygekit.services.locations.LocationId
import com.zalnorel.cbygekit.services.locations.isHub
import com.zalnorel.cbygekit.services.locations.LocationServiceDefault

// Controller and data point manager accessors resolve the device's manager first and then ask it
// for the requested object.
internal class DeviceServiceDefault(
    internal val locationService: LocationServiceDefault
) : DeviceService, DeviceStateManagerProvider {

    /**
     * Without an explicit connection type, the controller is requested over ROUTING.
     */
    override suspend fun getDeviceController(
        deviceId: DeviceId
    ): DeviceController =
        getDeviceManager(deviceId.mac).getDeviceController(deviceId.elementId, ConnectionType.ROUTING)

    override suspend fun <T : DeviceController> getDeviceController(
        deviceId: DeviceId,
        connectionType: ConnectionType
    ): T =
        getDeviceManager(deviceId.mac).getDeviceController(deviceId.elementId, connectionType)

    override suspend fun <T : DeviceController> getDeviceControllerOrNull(
        deviceId: DeviceId,
        connectionType: ConnectionType
    ): T? =
        getDeviceManager(deviceId.mac).getDeviceControllerOrNull(deviceId.elementId, connectionType)

    override suspend fun getDeviceDataPointManager(deviceId: DeviceId): DeviceDataPointManager {
        // Data point managers are served only for main devices, so an element id fails here before
        // any manager is looked up.
        check(deviceId.isMainDevice) { "Device elements are not supported" }
        return getDeviceManager(deviceId.mac).getDataPointManager()
    }

    override suspend fun getDeviceDataPointManagerOrNull(deviceId: DeviceId): DeviceDataPointManager? {
        // Even this nullable variant throws IllegalStateException for element ids; only a missing
        // data point manager gives null.
        check(deviceId.isMainDevice) { "Device elements are not supported" }
        return getDeviceManager(deviceId.mac).getDataPointManagerOrNull()
    }

    override suspend fun getUncommissionedDeviceController(
        deviceId: DeviceId,
        deviceType: DeviceType
    ): DeviceController {
        // Devices at a hub location are reached through the Wi-Fi proxy, all others over BLE.
        val connectionType = if (getDeviceLocation(deviceId = deviceId, commissionedOnly = false)?.isHub == true) {
            ConnectionType.WIFI_PROXY
        } else {
            ConnectionType.BLE
        }
        // The location lookup above uses commissionedOnly = false so a device not yet commissioned
        // can still match a hub; a null location compares unequal to true and falls back to BLE.
        val controller =getDeviceManager(
            deviceMac = deviceId.mac,
            deviceType = deviceType
        ).getDeviceController<DeviceController>(
            deviceId = deviceId,
            connectionType = connectionType
        )
        return controller
    }

    override suspend fun getUncommissionedDeviceController(
        locationId: LocationId,
        deviceId: DeviceId,
        deviceType: DeviceType
    ): DeviceController {
        // A null location is not an error here: the == true comparison sends the device to BLE.
        val connectionType = if (locationService.getLocation(locationId)?.isHub == true) {
            ConnectionType.WIFI_PROXY
        } else {
            ConnectionType.BLE
        }
        return getDeviceManager(
            deviceMac = deviceId.mac,
            deviceType = deviceType
        ).getDeviceController(
            deviceId = deviceId,
            connectionType = connectionType
        )
    }
}
