/*
 * Turns a device handle into an SDK XDevice. An UncommissionedHubHandle already carries its
 * XDevice. A WifiDeviceHandle is first looked up in the device repository: hubs are described from
 * their location record, and other devices from the WiFi device repository merged with the device
 * model. Either way a JSON description is built and handed to XlinkAgent.JsonToDevice. A missing
 * device or incomplete data raises DeviceNotFoundException, while a missing location, a null mesh
 * password or a null SDK result raises IllegalStateException through error.
 */
package com.zalnorel.cbygekit.services.devices.xlink

import com.zalnorel.cbygekit.foundation.wifi.WifiDeviceId
import com.zalnorel.cbygekit.foundation.wifi.WifiDeviceRepository
import com.zalnorel.cbygekit.product.isHub
import com.zalnorel.cbygekit.services.devices.exception.DeviceNotFoundException
import com.zalnorel.cbygekit.services.devices.model.DeviceRepository
import com.zalnorel.cbygekit.services.locations.LocationId
import com.zalnorel.cbygekit.services.locations.LocationRepository

import io.xlink.wifi.sdk.XDevice
import io.xlink.wifi.sdk.XlinkAgent

import org.json.JSONException
import org.json.JSONObject

internal class XDeviceProviderImpl(
    private val locationRepository: LocationRepository,
    private val deviceRepository: DeviceRepository,
    private val wifiDeviceRepository: WifiDeviceRepository,
) : XDeviceProvider {
    @Throws(DeviceNotFoundException::class, JSONException::class)
    override suspend fun getXDevice(deviceHandle: XDeviceHandle): XDevice = when (deviceHandle) {
        is UncommissionedHubHandle -> {
            deviceHandle.xDevice
        }
        is WifiDeviceHandle -> {
            // Smart cast makes this call resolve to the private WifiDeviceHandle overload, so it
            // does not recurse.
            getXDevice(deviceHandle)
        }
    }

    @Throws(DeviceNotFoundException::class, JSONException::class)
    private suspend fun getXDevice(deviceHandle: WifiDeviceHandle): XDevice {
        val deviceId = deviceHandle.deviceId
        val deviceModel = deviceRepository.get(deviceId)
            ?: throw DeviceNotFoundException("Device $deviceId not found")

        // Hubs ignore the model's switch id and MAC and are described from their location instead.
        if (deviceModel.type.isHub()) {
            return getHubXDevice(deviceModel.path.locationId)
        }

        // A switch id of 0 counts as absent, so the lookup goes by WiFi MAC instead.
        var switchId = deviceModel.switchId.takeIf { it != 0 }
        var mac = deviceModel.wifiMac

        // Look up by switch id first, then fall back to the WiFi MAC
        val wifiDevice = (switchId?.let { wifiDeviceRepository.get(WifiDeviceId(it)) }
            ?: mac?.let { wifiDeviceRepository.getByWifiMac(it) })
            ?.also { wifiDevice ->
                switchId = switchId ?: wifiDevice.id.value
                // Only missing values are filled, so values from the device model win over the
                // repository record.
                mac = mac ?: wifiDevice.mac
            }

        // Both values are required, but the repository record may stay null when the model already
        // supplies both.
        if (switchId == null || mac == null) {
            throw DeviceNotFoundException("WiFi device ${deviceId.mac} data is not sufficient: switchId=$switchId, wifiMac=$mac")
        }

        return JSONObject().apply {
            put("protocol", 1)
            put("device", JSONObject().apply {
                put("version", 3)
                // Colons are stripped, so "AA:BB:CC:DD:EE:FF" becomes "AABBCCDDEEFF".
                put("macAddress", mac.value.replace(":", ""))
                put("deviceID", switchId)
                // With no repository record, the product id comes from the device type, and the
                // access key and versions default to 0.
                put("productID", wifiDevice?.productId ?: deviceModel.type.otaProductId)
                put("accesskey", wifiDevice?.accessKey ?: 0)
                put("mcuHardVersion", wifiDevice?.mcuVersion ?: 0)
                put("mcuSoftVersion", wifiDevice?.firmwareVersion ?: 0)
            })
        }.let {
            // A null result from JsonToDevice becomes an IllegalStateException rather than
            // DeviceNotFoundException.
            XlinkAgent.JsonToDevice(it)
        } ?: error("Can't create XDevice instance for $deviceHandle")
    }

    @Throws(JSONException::class)
    private suspend fun getHubXDevice(locationId: LocationId): XDevice {
        val locationModel = locationRepository.get(locationId) ?: error("Location $locationId not found")

        return JSONObject().apply {
            put("protocol", 1)
            put("device", JSONObject().apply {
                put("version", 3)
                // The location MAC is passed exactly as stored, without the colon stripping used
                // for WiFi devices.
                put("macAddress", locationModel.mac)
                put("deviceID", locationModel.id.value)
                put("productID", locationModel.productId)
                // A null mesh password aborts with IllegalStateException, since it is sent as the
                // access key.
                put("accesskey", locationModel.meshPassword ?: error("meshPassword is null"))
                put("mcuHardVersion", 0)
                put("mcuSoftVersion", 0)
            })
        }.let {
            XlinkAgent.JsonToDevice(it)
        } ?: error("Can't create XDevice instance for a hub of $locationId")
    }
}
