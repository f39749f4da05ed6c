package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.foundation.GEManager
import com.zalnorel.cbygekit.foundation.Logger
import com.zalnorel.cbygekit.foundation.model.MacAddress
import com.zalnorel.cbygekit.product.DeviceType
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.command.DeviceCommand
import com.zalnorel.cbygekit.services.devices.command.OtaMode
import com.zalnorel.cbygekit.services.devices.command.SetWifiOtaModeCommand
import com.zalnorel.cbygekit.services.devices.controller.DeviceController
import com.zalnorel.cbygekit.services.devices.exception.DeviceCommandException
import com.zalnorel.cbygekit.services.devices.exception.WifiException
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.devices.model.DeviceRepository
import com.zalnorel.cbygekit.services.devices.model.notification.WifiConnectionAndKeysStatusNotification
import com.zalnorel.cbygekit.services.locations.LocationServiceDefault
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.get
import com.github.michaelbull.result.onFailure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.merge

class DeviceServiceDefault(
    private val locationService: LocationServiceDefault,
    private val deviceRepository: DeviceRepository,
    private val deviceWifiConnectionManager: DeviceWifiConnectionManager,
) : DeviceService, DeviceStateManagerProvider {

    private companion object {
        val log = Logger.forClass<DeviceServiceDefault>()
        /**
         * This is a getter, so the traceServices flag is read on every access.
         */
        val trace: Logger
            get() = log.flag(GEManager.sdkConfig.traceServices)
    }

    override suspend fun <T: Any> sendMulticastCommand(
        command: DeviceCommand<T, *>,
        deviceIds: Collection<DeviceId>
    ): Result<Flow<T>, DeviceCommandException> {
        // An empty collection throws instead of returning an Err.
        if (deviceIds.isEmpty()) throw IllegalArgumentException("deviceIds is empty")

        val firstDeviceId = deviceIds.first()
        // Only the first id is looked up; its location is used for every device in the collection.
        val main = deviceRepository[firstDeviceId] ?: return Err(DeviceCommandException("Device not found"))

        // A single device is sent the command through its own controller, addressed to itself,
        // with no proxy.
        if (deviceIds.size == 1) {
            val deviceId = main.id

            val sender = getDeviceController(deviceId)
            val destination = MeshAddress.self(deviceId.elementId)
            val flow = sender.sendMulticastCommand(command, destination).onFailure {
                log.e(it,"Can't send command to $deviceId")
            }

            return flow
        } else {
            val location = locationService.getLocation(main.path.locationId) ?: kotlin.run {
                return Err(DeviceCommandException("Location not found"))
            }

            val supportsBroadcast = command.supportsBroadcast

            val destinations = groupDestinations(location.id, deviceIds, supportsBroadcast)
            if (destinations.isEmpty()) return Err(DeviceCommandException("There is no destination"))

            val source = getBestProxyDeviceController(location) ?: kotlin.run {
                return Err(DeviceCommandException("No proxy available"))
            }

            // Destinations whose send fails yield null from get() and are dropped, so one failed
            // group does not abort the others. With several destinations each gets its own copy
            // numbered from 1; for three destinations the sequences are 1, 2 and 3.
            val flows = destinations.mapIndexedNotNull { sequence, destination ->
                val command = if (destinations.size == 1) command else command.duplicate(sequence + 1)
                val flow = source.sendMulticastCommand(command, destination).onFailure {
                    log.e(it, "Can't send command to $destination")
                }.get()

                flow
            }

            // This error is returned only when every destination failed; partial failures are just
            // logged.
            if (flows.isEmpty()) return Err(DeviceCommandException("Can't send multicast command"))

            // The merged flow interleaves results from all destinations as they arrive.
            return Ok(flows.merge())
        }
    }

    /**
     * Sets the OTA Wi-Fi Mode on a device that is still not in the System
     *
     * @param mode OTA Wi-Fi mode
     */
    override suspend fun setWifiOtaMode(
        mac: MacAddress,
        deviceType: DeviceType,
        mode: OtaMode
    ): Result<Unit, DeviceCommandException> {
        val id = DeviceId.main(mac)
        return getUncommissionedDeviceController(id, deviceType).run {
            sendCommand(SetWifiOtaModeCommand(mode))
        }
    }

    override suspend fun setWifi(
        mac: MacAddress,
        deviceType: DeviceType,
        ssid: String,
        key: String
    ): Result<WifiConnectionAndKeysStatusNotification, WifiException> {
        // OTA auto mode must be off before Wi-Fi is set. If that fails, it is wrapped as a
        // WifiException and Wi-Fi is never attempted.
        disableOtaAutoMode(mac, deviceType).onFailure { return Err(WifiException(it.message, it)) }

        return deviceWifiConnectionManager.setWifi(mac, deviceType, ssid, key)
    }

    // Single-chip devices not yet known to the system are switched to manual OTA mode
    private suspend fun disableOtaAutoMode(mac: MacAddress, deviceType: DeviceType): Result<Unit, DeviceCommandException> {
        // Only single-chip devices with no record under their main id are switched.
        if (deviceType.isSingleChip && getDevice(DeviceId.main(mac)) == null) {
            return setWifiOtaMode(mac, deviceType, OtaMode.MANUAL)
        }
        return Ok(Unit)
    }
}
