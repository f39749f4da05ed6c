package com.zalnorel.cbygekit.services.devices

import androidx.collection.ArraySet
import com.zalnorel.cbygekit.foundation.GEManager
import com.zalnorel.cbygekit.foundation.Logger
import com.zalnorel.cbygekit.foundation.Logging
import com.zalnorel.cbygekit.product.Capability
import com.zalnorel.cbygekit.services.devices.model.ConnectionType
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.devices.model.DeviceRecord
import com.zalnorel.cbygekit.services.devices.model.DeviceScanRecord
import com.zalnorel.cbygekit.services.locations.LocationId
import com.zalnorel.cbygekit.services.locations.LocationModel
import com.zalnorel.cbygekit.services.locations.LocationServiceDefault
import com.zalnorel.cbygekit.services.locations.isHub
import com.zalnorel.cbygekit.util.toArraySet
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class DeviceServiceDefault(
    private val locationService: LocationServiceDefault
) : DeviceService, DeviceStateManagerProvider {
    private val meshDataProvider = MeshDataProviderImpl()

    override fun findDevices(
        locationId: LocationId,
        filter: DeviceScanner.Filter,
        connectionType: ConnectionType,
        predicate: (DeviceRecord) -> Boolean
    ): Flow<List<DeviceRecord>> {
        return flow {
            when (val result = locationService.fetch(locationId)) {
                is Ok -> emit(result.value)
                is Err -> throw result.error
            }
        }.flatMapConcat { location ->
            if (location.isHub)
                findHubDevices(locationId, filter, predicate)
            else
                findDevices(filter, connectionType, predicate)
        }
    }

    private fun findDevices(
        filter: DeviceScanner.Filter,
        connectionType: ConnectionType,
        predicate: (DeviceRecord) -> Boolean
    ): Flow<List<DeviceRecord>> {
        // Only BLE is handled; any other type fails the collected flow.
        if (connectionType != ConnectionType.BLE)
            throw IllegalArgumentException("Unsupported connection type: $connectionType")

        val scanner = getBleDeviceScanner()

        val scanRecordsFlow = scanner.findDevices(filter, 0, 1000*15)
            .map { records -> records.filter(predicate) }
            .onStart { emit(emptyList()) }
            .distinctUntilChanged()

        val connectedRecordsFlow = getConnectedDevicesFlow(connectionType, false)
            .distinctUntilChanged()
            .map { connected ->
                connected.filter { record -> predicate(record) && (record.rssi >= filter.minRssi) }
            }

        // Devices that drop out of the connected list stay listed for a while before they are removed.
        val keepLogger = Logging.getLogger(LOG_KEEP_ITEM_AFTER_DISAPPEAR_TAG).flag(false)
        val keepScope = CoroutineScope(EmptyCoroutineContext)
        val mutex = Mutex()
        val timers = LinkedHashMap<DeviceRecord, Job>()
        // Pairs each connected list with the one before it; the seed makes the first pair two
        // empty lists, so nothing is kept at the start.
        val connectedFlow = connectedRecordsFlow
            .scan(Pair(emptyList<DeviceRecord>(), emptyList<DeviceRecord>())) { (_, previous), current ->
                previous to current
            }
            .transformLatest { (previous, current) ->
                val kept = mutex.withLock {
                    // A record that shows up again cancels its pending removal and is no longer
                    // kept.
                    current.forEach { timers.remove(it)?.cancel() }
                    // Each record that just dropped out gets a fresh 5000 ms timer; dropping again
                    // restarts it.
                    previous.filterNot(current::contains).forEach { item ->
                        timers[item]?.cancel()
                        timers[item] = keepScope.launch {
                            delay(5000L)
                            // The timer removes its own entry under the same lock, so the kept
                            // list shrinks once it expires.
                            mutex.withLock { timers.remove(item) }
                        }
                    }
                    // Snapshot taken under the lock: every record whose timer is still pending.
                    timers.keys.toList()
                }
                // Dropped records stay listed alongside the current ones; they are never in
                // current, since their timers were cleared above.
                emit(current + kept)
                if (kept.isNotEmpty()) {
                    // Re-emits without the kept records after 5000 ms. transformLatest cancels
                    // this wait when a newer connected list arrives.
                    delay(5000L)
                    emit(current)
                }
            }
            .onEach { keepLogger.i("Items: $it") }
            .onCompletion { keepScope.cancel() }

        return combine(
            scanRecordsFlow,
            connectedFlow
        ) { scanRecords, connected ->
            (connected + scanRecords).distinct()
        }.distinctUntilChanged()
    }

    private fun findHubDevices(
        locationId: LocationId,
        filter: DeviceScanner.Filter,
        predicate: (DeviceRecord) -> Boolean
    ): Flow<List<DeviceRecord>> {
        return HubDeviceScanner(this, meshDataProvider)
            .findDevices(locationId, filter)
            .map { records -> records.filter(predicate) }
            .onStart { emit(emptyList()) }
            .distinctUntilChanged()
    }

    private suspend fun knownMeshNames(): ArraySet<String> {
        return locationService.getLocations()
            .map(LocationModel::mac)
            .toArraySet()
    }

    private suspend fun getMeshScanRecords(meshName: String): List<DeviceScanRecord> {
        val records = getRecentDeviceScanRecords() ?: return emptyList<DeviceScanRecord>()
        return records.filter {
            val canActAsProxy = Capability.CanActAsBLEProxy in it.deviceType.capabilities
            (it.meshName == meshName) && canActAsProxy && (getDevice(DeviceId.main(it.mac)) != null)
        }
    }

    suspend fun isMeshScanRecordsContainSingleChipDevices(meshName: String): Boolean {
        return getMeshScanRecords(meshName)
            .any { it.deviceType.isSingleChip() }
    }

    suspend fun getMeshProxyCandidateScanRecords(meshName: String): List<DeviceScanRecord> {
        return getMeshScanRecords(meshName)
            .let { all ->
                val filtered = all.filter { it.deviceType.isSingleChip() }
                // Single-chip proxies are preferred; with none, every proxy of the mesh is
                // returned.
                filtered.ifEmpty { all }
            }
    }

    companion object {
        private const val LOG_KEEP_ITEM_AFTER_DISAPPEAR_TAG = "KeepItemsAfterDisappear"

        val trace: Logger get() = log.flag(GEManager.sdkConfig.traceServices)
    }
}
