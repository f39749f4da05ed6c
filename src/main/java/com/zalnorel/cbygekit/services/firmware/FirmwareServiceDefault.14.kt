package com.zalnorel.cbygekit.services.firmware

import com.zalnorel.cbygekit.foundation.Logging
import com.zalnorel.cbygekit.product.DeviceType
import com.zalnorel.cbygekit.services.devices.datapoint.DeviceOriginalUnicastAddressDataPoint
import com.zalnorel.cbygekit.services.devices.datapoint.DeviceUnicastAddressDataPoint
import com.zalnorel.cbygekit.services.devices.datapoint.OtaUpdateAction
import com.zalnorel.cbygekit.services.devices.datapoint.OtaUpdateControlDataPoint
import com.zalnorel.cbygekit.services.devices.datapoint.OtaUpdateStatusDataPoint
import com.zalnorel.cbygekit.services.devices.model.DeviceAddress
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.devices.model.DeviceModel
import com.zalnorel.cbygekit.services.devices.model.notification.OtaUpdateStatus
import com.zalnorel.cbygekit.services.firmware.model.FirmwareUpdateType
import com.zalnorel.cbygekit.services.firmware.model.FirmwareVersion
import com.zalnorel.cbygekit.services.firmware.model.toFirmwareVersion
import com.zalnorel.cbygekit.services.locations.LocationId
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.transformWhile
import kotlinx.coroutines.withTimeout

/** Maximum duration allowed to complete the firmware update check. */
private const val FIRMWARE_UPDATE_CHECK_TIMEOUT_MS = 60_000L

@OptIn(ExperimentalCoroutinesApi::class)
class FirmwareServiceDefault(
    private val firmwareRepository: FirmwareRepository,
) : FirmwareService {

    /** Internal cache key is the device type and the location. */
    private data class FirmwareUpdateCacheKey(
        val locationId: LocationId,
        val deviceType: DeviceType,
    )

    /**
     * The image URL and size are used as a unique key for caching purposes.
     */
    private data class FirmwareImageKey(
        val url: String,
        val size: Int,
    )

    /** Device info ensuring that the version is present. */
    private data class DeviceVersionInfo(
        val device: DeviceModel,
        val currentVersion: FirmwareVersion,
    )

    /**
     * Handles OTA status notifications of a device.
     * A Downloading status that carries a firmware version is cached; the rest of the statuses
     * are ignored due to their temporary nature.
     * An Upgrading status at 100% progress clears the cached version.
     */
    private suspend fun onOtaUpdateStatusNotification(deviceId: DeviceId, status: OtaUpdateStatus) {
        if (status is OtaUpdateStatus.Downloading) {
            // A Downloading status without a version stores nothing.
            status.firmwareVersion?.let { fw ->
                val device = getDeviceService().getDevice(deviceId) ?: return@onOtaUpdateStatusNotification
                // The same version string is parsed according to the device type.
                val version = fw.toFirmwareVersion(device.type)
                firmwareRepository.storeWifiUpdateVersion(device, version, System.currentTimeMillis(), FirmwareUpdateType.WIFI)
            }
        } else if (status is OtaUpdateStatus.Upgrading && status.progress == 100) {
            // Clearing only happens at 100 percent, and an unknown device is ignored.
            getDeviceService().getDevice(deviceId)?.let { device ->
                firmwareRepository.clearWifiUpdateVersion(device.mac, true)
            }
        }
    }

    override fun observeSuitableConnectionIsAvailable(deviceId: DeviceId): Flow<Boolean> {
        val deviceService = getDeviceService()
        val deviceLocationFlow = deviceService.observeDeviceLocation(deviceId = deviceId, refresh = false)

        // Filtering repeats here restarts the connection observer only when hasSuitableConnection
        // actually flips.
        return deviceLocationFlow
            .map { location -> location.hasSuitableConnection }
            .distinctUntilChanged()
            .flatMapLatest { isSuitableConnectionPresent ->
                if (isSuitableConnectionPresent) {
                    // With a suitable connection the address data points are not observed at all.
                    flowOf(true)
                } else {
                    getDeviceService().observeDeviceConnections(deviceId = deviceId)
                        .map { connections ->
                            val original = connections[DeviceOriginalUnicastAddressDataPoint.Key]
                            val current = connections[DeviceUnicastAddressDataPoint.Key]
                            // True only when an address is assigned and still equals the original
                            // one.
                            current != DeviceAddress.UNASSIGNED && current == original
                        }
                }
            }
            .distinctUntilChanged()
    }

    /**
     * Requests a firmware check on every device by publishing a CHECK data point and waits for
     * the OTA status data points reported afterwards.
     * A timeout is used as a safety precaution for devices that never report back.
     */
    internal suspend fun queryDeviceFirmwareInfoDataPoint(locationId: LocationId, devices: Map<DeviceId, DeviceModel>) {
        // An empty map throws IllegalArgumentException instead of returning at once.
        require(devices.isNotEmpty()) { "Empty device map" }
        log.d { devices.deviceMapLogger() }

        val flows: List<Flow<*>> = devices.map { (_, device) ->
            val deviceDataPointManager = getDeviceService().getDeviceDataPointManager(device.id)
            // Taken before publishing CHECK, so any status sent in reply has a timestamp at or
            // after this one.
            val timestamp = System.currentTimeMillis()
            // Runs eagerly inside map, so CHECK reaches every device before any waiting starts.
            deviceDataPointManager.publish(OtaUpdateControlDataPoint(OtaUpdateAction.CHECK))

            deviceDataPointManager.observeEntries(listOf(OtaUpdateStatusDataPoint.Key))
                .map { entries -> entries[OtaUpdateStatusDataPoint.Key] }
                .transformWhile { entry ->
                    emit(entry)
                    // Keep waiting until a status newer than the CHECK request is reported
                    entry == null || entry.timestamp < timestamp
                }
        }
        try {
            // One shared timeout covers all devices together. It ends when every merged flow
            // completes or after 60 s.
            withTimeout(FIRMWARE_UPDATE_CHECK_TIMEOUT_MS) {
                flows
                    .merge()
                    .collect()
            }
        } catch (e: TimeoutCancellationException) {
            // A timeout is logged and the call returns normally. Other exceptions still propagate.
            log.w(e, "Firmware update check via data points timed out")
        }
    }

    companion object {
        private val log = Logging.getLogger("FirmwareServiceDefault")
    }
}
