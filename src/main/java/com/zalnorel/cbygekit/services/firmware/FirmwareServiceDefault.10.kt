package com.zalnorel.cbygekit.services.firmware

import android.util.Log
import androidx.collection.ArrayMap
import com.zalnorel.cbygekit.foundation.Logging
import com.zalnorel.cbygekit.foundation.model.MacAddress
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.exception.FirmwareUpdateException
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.devices.model.DeviceModel
import com.zalnorel.cbygekit.services.devices.model.SyncStatus
import com.zalnorel.cbygekit.services.devices.model.notification.HubFirmwareUpdateStatusNotification
import com.zalnorel.cbygekit.services.devices.model.notification.HubUpdateStatus
import com.zalnorel.cbygekit.services.firmware.model.FirmwareUpdateState
import com.zalnorel.cbygekit.services.firmware.model.toFirmwareVersion
import com.zalnorel.cbygekit.services.locations.LocationId
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class FirmwareServiceDefault(
    private val firmwareRepository: FirmwareRepository,
    private val coroutineScope: CoroutineScope,
) : FirmwareService {

    private val stateLock = Mutex()
    private val updateStateFlowByDeviceMac = ArrayMap<MacAddress, MutableStateFlow<FirmwareUpdateState>>()

    private suspend fun handleHubDeviceUpdateStatusNotification(
        locationId: LocationId,
        notification: HubFirmwareUpdateStatusNotification,
    ) {
        val deviceAddress = notification.deviceAddress
        // A notification about the hub itself is resolved through the hub controller
        val device = if (deviceAddress == MeshAddress.SELF) {
            val hubController = deviceService.getHubDeviceController(locationId = locationId)
            // Throws IllegalStateException when there is no hub controller or it has no device id.
            val hubDeviceId = checkNotNull(hubController?.deviceId) { "Can't found hub device id" }
            deviceService.getDevice(deviceId = hubDeviceId)
        } else {
            deviceService.lookupDevice(locationId = locationId, address = deviceAddress)
        }

        // An unknown device is logged and the notification ignored.
        if (device == null) {
            log.e("Can't handle hub update status notification - device $deviceAddress not found")
            return
        }

        // Statuses other than Upgrading, Downloading and Failed leave the state unchanged.
        val newState = when (val hubStatus = notification.status) {
            is HubUpdateStatus.Upgrading -> {
                // Progress below 100 means installing is still under way. 100 or more counts as
                // finished.
                if (hubStatus.progress < 100) {
                    FirmwareUpdateState.Installing(progress = hubStatus.progress)
                } else {
                    // Runs apart from this handler, so UpdateSuccess is published at once and the
                    // sync status turns to Waiting only 15 seconds later, leaving time for the hub
                    // to reboot.
                    coroutineScope.launch {
                        log.i("Wait hub device reboot after 15 seconds")
                        delay(15.seconds)
                        deviceService.updateSyncStatus(
                            deviceId = device.id,
                            status = SyncStatus.Waiting,
                        )
                    }
                    val deviceStateManager = deviceService.getDeviceStateManager(deviceId = device.id)
                    val newFirmwareVersion = hubStatus.firmwareVersion.toFirmwareVersion(device.type)
                    deviceStateManager.onFirmwareVersionReceived(newFirmwareVersion)
                    firmwareRepository.invalidateCurrentVersion(device.mac)
                    FirmwareUpdateState.UpdateSuccess
                }
            }
            is HubUpdateStatus.Downloading -> {
                // A Downloading status without a firmware version is dropped and publishes no
                // state.
                val firmwareVersion = hubStatus.firmwareVersion ?: return
                FirmwareUpdateState.Downloading(progress = hubStatus.progress, version = firmwareVersion)
            }
            is HubUpdateStatus.Failed -> {
                val error = FirmwareUpdateException(cause = hubStatus.error)
                FirmwareUpdateState.UpdateFailed(exception = error)
            }
            else -> return
        }

        setFirmwareUpdateState(device, newState)
    }

    override fun getFirmwareUpdateStateFlow(deviceMac: MacAddress): StateFlow<FirmwareUpdateState> = synchronized(stateLock) {
        // The first request for a MAC creates its flow, starting at None.
        updateStateFlowByDeviceMac.getOrPut(deviceMac) { MutableStateFlow(FirmwareUpdateState.None) }
    }

    /**
     * Passes the model along so the log shows the device rather than only its MAC.
     */
    private suspend fun setFirmwareUpdateState(device: DeviceModel, state: FirmwareUpdateState) {
        setFirmwareUpdateState(deviceMac = device.mac, state = state, device = device)
    }

    private suspend fun setFirmwareUpdateState(
        deviceMac: MacAddress,
        state: FirmwareUpdateState,
        device: DeviceModel? = null,
    ): Unit = stateLock.withLock {
        val flow = updateStateFlowByDeviceMac[deviceMac]
        // Repeating the current state is a no-op, so it is not logged again and the firmware
        // version is not invalidated twice.
        if (flow?.value == state) return
        Log.println(state.logLevel, LOG_TAG, "Firmware update state changed: $state @ ${device ?: deviceMac}")
        // Success also invalidates the cached firmware version on the main device id for this MAC.
        if (state is FirmwareUpdateState.UpdateSuccess) {
            deviceService.getDeviceStateManager(deviceId = DeviceId.main(deviceMac)).invalidateFirmwareVersion()
        }
        // With no subscriber yet, the flow is created holding this state. A later
        // getFirmwareUpdateStateFlow then returns it instead of None.
        if (flow != null) {
            flow.value = state
        } else {
            updateStateFlowByDeviceMac[deviceMac] = MutableStateFlow(state)
        }
    }

    companion object {
        private const val LOG_TAG = "FirmwareServiceDefault"

        private val log = Logging.getLogger(LOG_TAG)
    }
}
