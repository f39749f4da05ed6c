package com.zalnorel.cbygekit.services.devices

import androidx.collection.ArrayMap
import com.zalnorel.cbygekit.foundation.GEManager
import com.zalnorel.cbygekit.foundation.Logger
import com.zalnorel.cbygekit.foundation.model.MacAddress
import com.zalnorel.cbygekit.foundation.wifi.HubManager
import com.zalnorel.cbygekit.product.DeviceType
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.exception.DeviceNotFoundException
import com.zalnorel.cbygekit.services.devices.model.ConnectionType
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.devices.model.DeviceScanRecord
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class DeviceServiceDefault(
    private val coroutineScope: CoroutineScope,
    private val bleManager: BleManager,
    val hubManager: HubManager,
) : DeviceService, DeviceStateManagerProvider {

    /**
     * The scanner is created on first use, not when the service is built.
     */
    private val bleDeviceScannerDelegate = lazy {
        bleManager.createDeviceScanner()
    }
    private val bleDeviceScanner: BleDeviceScanner
        get() = bleDeviceScannerDelegate.value as BleDeviceScanner

    /**
     * Null means tracking is not running, unlike an empty list, which means nothing is visible.
     */
    private val deviceScanRecordsStateFlow = MutableStateFlow<List<DeviceScanRecord>?>(null)

    private var backgroundDeviceTrackingJob: Job? = null

    /**
     * Start and stop share this monitor, so two callers cannot each launch a job.
     */
    @Synchronized
    private fun startBackgroundDeviceTracking(): Boolean {
        // Already tracking: this call does nothing and reports false.
        if (backgroundDeviceTrackingJob != null) {
            return false
        }
        backgroundDeviceTrackingJob = bleDeviceScanner.trackDevices(DeviceScanner.Filter.All)
            .catch { e ->
                log.d { "Background device tracking failed: $e" }
            }
            .onEach { delta ->
                val mergedRecords = delta.stable + delta.appeared
                // Disappeared records are left out, so the list holds only currently visible
                // devices.
                deviceScanRecordsStateFlow.value = mergedRecords
                for (record in delta.appeared) {
                    // Only devices that are not new get reachability updates; this lookup may
                    // create and register a manager for them.
                    if (!record.isNewDevice) {
                        val mac = record.mac
                        val deviceManager = getDeviceManagerInternal(mac)
                        deviceManager?.onReachabilityStatus(
                            ConnectionType.BLE,
                            DeviceManagerImpl.ReachabilityStatus.APPEARED
                        )
                    }
                }
                for (record in delta.disappeared) {
                    if (!record.isNewDevice) {
                        val mac = record.mac
                        val deviceManager = getDeviceManagerInternal(mac)
                        deviceManager?.onReachabilityStatus(
                            ConnectionType.BLE,
                            DeviceManagerImpl.ReachabilityStatus.DISAPPEARED
                        )
                    }
                }
            }
            .onCompletion {
                // Once tracking ends, every known device is no longer reachable over BLE.
                deviceScanRecordsStateFlow.value = null
                // Copy the managers under the lock and notify them afterwards, so the mutex is not
                // held during the callbacks and later map changes cannot disturb this loop.
                val deviceManagers = deviceManagerMapLock.withLock { ArrayList(deviceManagerMap.values) }
                for (deviceManager in deviceManagers) {
                    deviceManager.onReachabilityStatus(ConnectionType.BLE, DeviceManagerImpl.ReachabilityStatus.DISAPPEARED)
                }
            }
            .launchIn(coroutineScope)
        return true
    }

    @Synchronized
    private fun stopBackgroundDeviceTracking() {
        val job = backgroundDeviceTrackingJob
        job?.cancel(CancellationException("Canceling background device tracking"))
        // Cancelling still runs onCompletion, which clears the records and marks every manager
        // DISAPPEARED; clearing the field lets a later start launch a new job.
        backgroundDeviceTrackingJob = null
    }

    private val deviceStateFlow: Flow<DeviceState>

    override fun getDeviceStateFlow(): Flow<DeviceState> {
        return deviceStateFlow
    }

    private val addressAssignmentsStateFlow =
        MutableStateFlow<Map<MeshAddress, List<AddressAssignment>>>(emptyMap())

    fun observeAddressAssignmentChanges(): Flow<Unit> {
        return addressAssignmentsStateFlow
            .map { }
    }

    override fun getDeviceId(mac: MacAddress, elementId: Int): DeviceId {
        return DeviceId(mac, elementId)
    }

    override fun getMacAddress(deviceId: DeviceId): MacAddress {
        return deviceId.mac
    }

    override suspend fun getDeviceManager(deviceMac: MacAddress): DeviceManager {
        return getDeviceManagerInternal(deviceMac)
            ?: throw DeviceNotFoundException("Device $deviceMac not found")
    }

    private suspend fun getDeviceManager(deviceMac: MacAddress, deviceType: DeviceType): DeviceManager? {
        return getDeviceManagerInternal(deviceMac, deviceType)
    }

    private val deviceManagerMapLock = Mutex()
    internal val deviceManagerMap = ArrayMap<MacAddress, DeviceManagerImpl>()

    private val deviceManagerMapChangeCounter = AtomicInteger()
    private val deviceManagerMapChangeFlow = MutableStateFlow(0)

    private suspend fun getDeviceManagerInternal(deviceMac: MacAddress): DeviceManagerImpl? {
        var changed = false
        val manager = deviceManagerMapLock.withLock {
            val existing = deviceManagerMap[deviceMac]
            if (existing != null) {
                existing
            } else {
                val deviceId = DeviceId.main(deviceMac)
                val device = getDevice(deviceId)
                // Unknown MAC: nothing is added to the map and no change is emitted.
                if (device == null) {
                    null
                } else {
                    changed = true
                    val created = createDeviceManager(deviceMac, device.type)
                    deviceManagerMap[deviceMac] = created
                    created
                }
            }
        }
        // Emit outside the lock and only when a manager was created; each emission is a new
        // counter value, so the StateFlow never drops it as equal to the last.
        if (changed) {
            val counter = deviceManagerMapChangeCounter.incrementAndGet()
            deviceManagerMapChangeFlow.tryEmit(counter)
        }
        return manager
    }

    private companion object {
        val trace: Logger
            get() = log.flag(GEManager.sdkConfig.traceServices)
    }
}
