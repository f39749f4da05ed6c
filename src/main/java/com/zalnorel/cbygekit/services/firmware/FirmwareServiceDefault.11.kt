package com.zalnorel.cbygekit.services.firmware

import androidx.collection.ArrayMap
import androidx.collection.ArraySet
import com.zalnorel.cbygekit.foundation.LogLevel
import com.zalnorel.cbygekit.foundation.Logging
import com.zalnorel.cbygekit.product.isHub
import com.zalnorel.cbygekit.services.devices.DeviceFilter
import com.zalnorel.cbygekit.services.devices.availableConnectionTypes
import com.zalnorel.cbygekit.services.devices.model.ConnectionType
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.devices.model.DeviceModel
import com.zalnorel.cbygekit.services.devices.model.isMainDevice
import com.zalnorel.cbygekit.services.firmware.model.FirmwareUpdateType
import com.zalnorel.cbygekit.services.firmware.model.getFirmwareUpdateType
import com.zalnorel.cbygekit.services.locations.LocationId
import com.zalnorel.cbygekit.util.Ok
import com.github.michaelbull.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

internal class FirmwareServiceDefault(
    private val firmwareRepository: FirmwareRepository,
    private val coroutineScope: CoroutineScope
) : FirmwareService {

    override suspend fun performFirmwareUpdatesCheck(
        locationId: LocationId,
        force: Boolean,
        timeoutMillis: Long
    ): Result<Unit, FirmwareException> = withContext(Dispatchers.Default) {

        val locationDevices = deviceService.getDevices(DeviceFilter.Location(locationId))
        // Only main devices are checked; sub-devices are left out.
        val deviceIds = locationDevices
            .map { it.id }
            .filter { it.isMainDevice() }

        // A location with no main devices succeeds without querying anything.
        if (deviceIds.isEmpty()) {
            return@withContext Ok
        }

        performFirmwareUpdatesCheck(locationId, deviceIds, force, timeoutMillis)
    }


    override suspend fun performFirmwareUpdatesCheck(
        locationId: LocationId,
        deviceIds: List<DeviceId>,
        force: Boolean,
        timeoutMillis: Long
    ): Result<Unit, FirmwareException> = withContext(Dispatchers.Default) {

        runFirmwareUpdatesCheck(deviceIds, force, locationId, timeoutMillis)
    }


    /**
     * Queries latest BLE firmware update information for given devices.
     */
    private suspend fun queryLatestBleFirmwareUpdates(
        locationId: LocationId,
        devices: List<DeviceModel>
    ): Result<Unit, GetLatestFirmwareUpdateInfoError> {

        val deviceTypes = devices.map { it.type }
        // A set, so each BLE device type is queried once no matter how many devices share it.
        val bleDeviceTypes = deviceTypes
            .filterTo(ArraySet()) { deviceType ->
                deviceType.getFirmwareUpdateType() == FirmwareUpdateType.BLE
            }

        return coroutineScope {
            queryLatestBleFirmwareUpdatesScope(bleDeviceTypes, locationId)
        }
    }


    /**
     * Queries latest standard firmware update information for given devices.
     */
    private suspend fun queryStandardFirmwareUpdates(
        locationId: LocationId,
        deviceIds: List<DeviceId>,
        force: Boolean
    ): Result<Unit, GetLatestFirmwareUpdateInfoError> {

        // Ids with no matching device are dropped without an error.
        val deviceModels = deviceIds.mapNotNull { deviceId ->
            deviceService.getDevice(deviceId)
        }

        val bleDeviceErrors = coroutineScope {
            queryStandardFirmwareUpdatesScope(deviceModels, force, locationId)
        }
        return bleDeviceErrors
    }


    /**
     * Queries latest remote firmware update information for given devices.
     */
    private suspend fun queryLatestRemoteFirmwareUpdates(
        existingDevices: List<DeviceModel>,
        force: Boolean,
        locationId: LocationId
    ) {
        // Keyed by id so that devices filtered out below can be removed before the remaining ones
        // are queried.
        val deviceById = existingDevices
            .associateByTo(ArrayMap<DeviceId, DeviceModel>()) { device -> device.id }

        // With force set, every existing device is queried, ignoring both the interval and the
        // retry delay.
        if (!force) {
            val deviceFirmwares = firmwareRepository.getDeviceFirmwares(existingDevices.map { it.id })

            val now = System.currentTimeMillis()
            deviceFirmwares.forEach { deviceFirmware ->
                val lastCheckTime = when (deviceFirmware.updateType) {
                    // A zero timestamp makes the interval test always pass for hubs, so only the
                    // failure retry delay can hold a hub back.
                    FirmwareUpdateType.HUB ->
                        0L // TODO introduce long interval between checks
                    FirmwareUpdateType.BLE ->
                        deviceFirmware.currentVersionTimestamp
                    FirmwareUpdateType.WIFI ->
                        deviceFirmware.wifiUpdateTimestamp
                }

                // A check is due only after more than 24 hours since the last check, and only if
                // more than 8 hours have passed since the last failure. For example, a device
                // checked 30 hours ago that failed 5 hours ago is skipped this run.
                val remoteCheckDue = now - lastCheckTime > FIRMWARE_CHECK_INTERVAL_MILLIS
                val canRetryAfterFailure = now - deviceFirmware.checkFailureTimestamp > FIRMWARE_CHECK_RETRY_DELAY_MILLIS

                val shouldQuery = remoteCheckDue && canRetryAfterFailure

                // Devices with no stored firmware record are never removed here, so they are
                // always queried.
                val deviceId = DeviceId.main(deviceFirmware.deviceMac)
                if (!shouldQuery) {
                    deviceById.remove(deviceId)
                    return@forEach
                }

                // If device is not HUB and its BLE/BLE proxy connection is not
                // available, we skip it in this execution, but keep it to
                // try checking this time in the next run.
                val deviceManager = deviceService.getDeviceManager(deviceFirmware.deviceMac)
                val isHub = deviceManager.deviceType.isHub()
                val availableConnections = deviceManager.availableConnectionTypes()

                // Hubs skip this test; any other device needs a BLE or BLE proxy connection. Its
                // firmware timestamps are left unchanged, so it is due again on the next run.
                val connectionUnavailable = !isHub && availableConnections
                    .none { connectionType ->
                        connectionType == ConnectionType.BLE ||
                                connectionType == ConnectionType.BLE_PROXY
                    }
                if (connectionUnavailable) {
                    val level = LogLevel.VERBOSE
                    val tag = log.tag
                    // The message is built only when verbose logging is enabled, so skipped
                    // devices cost no string formatting otherwise.
                    if (log.isLoggable(tag, level)) {
                        val message = log.formatMessage(
                            "Skipping firmware update check of ${deviceFirmware.deviceMac} / ${deviceFirmware.deviceType} - connection is unavailable",
                            null
                        )
                        if (message != null) {
                            log.log(level, tag, message, null)
                        }
                    }
                    deviceById.remove(deviceId)
                    return@forEach
                }
            }
        }

        coroutineScope {
            queryLatestRemoteFirmwareUpdatesScope(deviceById, locationId)
        }
    }

    internal companion object {

        private val log = Logging.getLogger("FirmwareServiceDefault")

        private val FIRMWARE_CHECK_INTERVAL_MILLIS = TimeUnit.HOURS.toMillis(24)

        /**
         * Minimum time after a failed check before the device is checked again.
         */
        private val FIRMWARE_CHECK_RETRY_DELAY_MILLIS = TimeUnit.HOURS.toMillis(8)
    }
}
