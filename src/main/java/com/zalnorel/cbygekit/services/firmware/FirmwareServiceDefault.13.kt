package com.zalnorel.cbygekit.services.firmware

import androidx.collection.ArraySet
import com.zalnorel.cbygekit.foundation.Logging
import com.zalnorel.cbygekit.product.DeviceType
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.availableConnectionTypes
import com.zalnorel.cbygekit.services.devices.command.QueryFirmwareVersionCommand
import com.zalnorel.cbygekit.services.devices.command.QueryWifiOtaUpdateStatusCommand
import com.zalnorel.cbygekit.services.devices.command.ignoreResult
import com.zalnorel.cbygekit.services.devices.controller.BleDeviceController
import com.zalnorel.cbygekit.services.devices.model.ConnectionType
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.devices.model.DeviceModel
import com.zalnorel.cbygekit.services.devices.model.notification.OtaUpdateStatusNotification
import com.zalnorel.cbygekit.services.firmware.model.FirmwareUpdateType
import com.zalnorel.cbygekit.services.firmware.model.firmwareUpdateType
import com.zalnorel.cbygekit.services.locations.LocationId
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class FirmwareServiceDefault(
    private val firmwareRepository: FirmwareRepository,
) : FirmwareService {

    private val job: CompletableJob = SupervisorJob()

    private suspend fun queryTelinkDeviceFirmwareInfo(
        locationId: LocationId,
        devices: Map<DeviceId, DeviceModel>,
    ) {
        require(devices.isNotEmpty()) { "Empty device map" }
        log.d { "$devices" }

        // The child job ties the observers below to the service job, so cancelling the service
        // also stops them; it is cancelled at the end of this query.
        val queryJob = SupervisorJob(job)
        val scope = CoroutineScope(Dispatchers.Default + queryJob)
        // Devices that reported a firmware version
        val versionReceived = ArraySet<DeviceId>()
        // Devices that reported an OTA update status
        val otaStatusReceived = ArraySet<DeviceId>()
        val requestIssuedTime = System.currentTimeMillis()

        // Observers start before any query is sent, so replies to the commands below are not
        // missed.
        devices.forEach { (id, model) ->
            val stateManager = deviceService.getDeviceStateManager(id)
            stateManager.observeFirmwareVersion()
                .filterNotNull()
                .onEach { versionReceived.add(id) }
                .launchIn(scope)

            deviceService.observeStatusNotifications(id)
                .filterIsInstance<OtaUpdateStatusNotification>()
                .onEach { otaStatusReceived.add(id) }
                .map { it.inProgressUpdateInfo }
                .distinctUntilChanged()
                .onEach { firmwareRepository.storeFirmwareUpdateProgress(model, it, requestIssuedTime) }
                .launchIn(scope)
        }

        var waitTime = 0L

        // WiFi devices
        val wifiDevices = devices.values.filter { it.type.firmwareUpdateType == FirmwareUpdateType.WIFI }
        if (wifiDevices.size == 1) {
            val id = wifiDevices.single().id
            val deviceController = deviceService.getDeviceController(id)
            val result = deviceController.sendMulticastCommand(
                QueryWifiOtaUpdateStatusCommand(true, 30001L),
                MeshAddress.SELF,
            )
            if (result is Err) {
                log.w(result.error, "Can't query OTA firmware status")
            }
            if (result is Ok) {
                result.value.firstOrNull { it is Ok }
            }
        } else if (wifiDevices.size > 1) {
            // More than one wifi devices
            val result = deviceService.sendBroadcastCommand(
                QueryWifiOtaUpdateStatusCommand(true).ignoreResult(),
                locationId,
            )
            if (result is Err) {
                log.w(result.error, "Can't query OTA firmware statuses")
            }
            if (result is Ok) {
                // The 1000 ms delay below plus this wait total 30001 ms. For example, max(0,
                // 30001) - 1000 = 29001, and the 8001 floor later leaves it unchanged.
                waitTime = waitTime.coerceAtLeast(30001L) - 1000L
                delay(1000L)
            }
        }

        // A single device is asked directly and awaited, so no extra wait is added.
        if (devices.size == 1) {
            val stateManager = deviceService.getDeviceStateManager(devices.keys.single())
            val result = stateManager.requireFirmwareVersion()
            if (result is Err) {
                log.w(result.error, "Can't get device firmware version")
            }
        } else {
            val result = deviceService.sendBroadcastCommand(
                QueryFirmwareVersionCommand().ignoreResult(),
                locationId,
            )
            if (result is Err) {
                log.w(result.error, "Can't query device firmware versions")
            }
            if (result is Ok) {
                // This only raises the wait. After a WiFi broadcast it stays at 29001, otherwise
                // it becomes 8001 ms.
                waitTime = waitTime.coerceAtLeast(8001L)
            }
        }

        // If nothing was broadcast this is delay(0). Replies arriving during the wait are recorded
        // by the observers.
        delay(waitTime)

        // Outdoor plugs reachable over BLE are queried directly
        val blePlugIds = devices
            .filter { it.value.type == DeviceType.PlugOutdoorGenI }
            .keys
            .filter { id ->
                val connectionTypes = deviceService.getDeviceManager(id.mac).availableConnectionTypes()
                // A plug counts as reachable when BLE or BLE_PROXY is among its connection types.
                connectionTypes.isNotEmpty() &&
                    arrayOf(ConnectionType.BLE, ConnectionType.BLE_PROXY).any { connectionTypes.contains(it) }
            }

        if (blePlugIds.isNotEmpty()) {
            // Only plugs that have not yet reported an OTA status are queried again.
            val missingOtaStatus = blePlugIds - otaStatusReceived
            if (missingOtaStatus.isNotEmpty()) {
                val result = deviceService.sendMulticastCommand(
                    QueryWifiOtaUpdateStatusCommand(true, 30001L),
                    missingOtaStatus,
                )
                if (result is Err) {
                    log.w(result.error, "Can't query OTA firmware status of $blePlugIds")
                }
                if (result is Ok) {
                    // Collecting to completion suspends until the multicast responses finish, so
                    // the observer sets are filled before they are read below.
                    result.value.collect()
                }
            }

            // This is computed after the OTA query, so plugs that answered during it are not asked
            // again.
            val missingVersion = blePlugIds - versionReceived
            if (missingVersion.isNotEmpty()) {
                val result = deviceService.sendMulticastCommand(
                    QueryFirmwareVersionCommand(),
                    missingVersion,
                )
                if (result is Err) {
                    log.w(result.error, "Can't query device firmware versions of $blePlugIds")
                }
                if (result is Ok) {
                    result.value.collect()
                }
            }
        }

        (devices - versionReceived).forEach { (deviceId, model) ->
            when (model.type.firmwareUpdateType) {
                FirmwareUpdateType.BLE -> {
                    val stateManager = deviceService.getDeviceStateManager(deviceId)
                    // A version may have arrived since the set was read; if so, the device is not
                    // counted as failed.
                    if (stateManager.observeFirmwareVersion().value != null) {
                        return@forEach
                    }

                    val deviceController =
                        deviceService.getDeviceController(deviceId, ConnectionType.BLE) as BleDeviceController
                    // This is only the current availability; it does not wait for a connection.
                    if (deviceController.observeIsConnectionAvailable().first()) {
                        val result = deviceController.readFirmwareVersion()
                        if (result is Err) {
                            firmwareRepository.storeFirmwareCheckFailure(model, requestIssuedTime)
                            log.i(result.error, "Can't get firmware version")
                        }
                    } else {
                        log.v("Firmware check skipped - direct BLE connection is not available @ ${model.mac} / ${model.type}")
                        firmwareRepository.storeFirmwareCheckFailure(model, requestIssuedTime)
                    }
                }
                // WiFi devices without a version reply are always recorded as failed checks.
                FirmwareUpdateType.WIFI -> {
                    firmwareRepository.storeFirmwareCheckFailure(model, requestIssuedTime)
                }
                else -> Unit
            }
        }

        (devices - otaStatusReceived).forEach { (_, model) ->
            if (model.type.firmwareUpdateType != FirmwareUpdateType.WIFI) {
                return@forEach
            }

            firmwareRepository.storeFirmwareCheckFailure(model, requestIssuedTime)
        }
        // The observers are stopped only after every result has been stored. Later notifications
        // are no longer written to the repository.
        queryJob.cancelAndJoin()
    }

    companion object {
        private val log = Logging.getLogger("FirmwareServiceDefault")
    }
}
