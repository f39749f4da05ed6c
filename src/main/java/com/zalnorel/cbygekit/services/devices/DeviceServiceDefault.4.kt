package com.zalnorel.cbygekit.services.devices

import android.content.Context
import androidx.collection.ArrayMap
import com.zalnorel.cbygekit.foundation.GEManager
import com.zalnorel.cbygekit.foundation.Logger
import com.zalnorel.cbygekit.foundation.model.MacAddress
import com.zalnorel.cbygekit.product.Capability
import com.zalnorel.cbygekit.product.DeviceType
import com.zalnorel.cbygekit.services.devices.controller.getConnectionState
import com.zalnorel.cbygekit.services.devices.model.ConnectionType
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.devices.model.DeviceRecord
import com.zalnorel.cbygekit.services.devices.model.DeviceScanRecord
import com.zalnorel.cbygekit.services.devices.model.isConnected
import com.zalnorel.cbygekit.services.devices.telink.TelinkDeviceBleManager
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class DeviceServiceDefault : DeviceService, DeviceStateManagerProvider {

    private lateinit var context: Context

    // Device manager map

    internal lateinit var deviceManagerMapLock: Mutex
    /**
     * Guarded by deviceManagerMapLock, with one manager per MAC.
     */
    internal lateinit var deviceManagerMap: ArrayMap<MacAddress, DeviceManagerImpl>
    private lateinit var deviceManagerMapChangeCounter: AtomicInteger
    private lateinit var deviceManagerMapChangeFlow: MutableStateFlow<Int>

    internal lateinit var coroutineScope: CoroutineScope

    private lateinit var meshDataProvider: MeshDataProviderImpl

    // Scan records

    private lateinit var deviceScanRecordsStateFlow: MutableStateFlow<List<DeviceScanRecord>?>

    // Device states

    private lateinit var _deviceStateFlow: MutableSharedFlow<DeviceState>

    lateinit var activeDeviceManagersFlow: Flow<Collection<DeviceManager>>
        private set

    private suspend fun getDeviceManagerInternal(
            deviceMac: MacAddress,
            deviceType: DeviceType
    ): DeviceManagerImpl {
        var isNew = false
        // Lookup and insert share one lock so concurrent callers for the same MAC get the same
        // manager, and only the caller that created it sees isNew.
        val deviceManager = deviceManagerMapLock.withLock {
            var deviceManager = deviceManagerMap[deviceMac]
            if (deviceManager == null) {
                isNew = true
                deviceManager = createDeviceManager(deviceMac, deviceType)
                deviceManagerMap[deviceMac] = deviceManager!!
            }

            deviceManager
        }

        if (isNew) {
            // Emitting after the lock is released keeps collectors from running while the map is
            // locked. The counter makes each value differ from the last, so the StateFlow never
            // drops a change as equal.
            deviceManagerMapChangeFlow.tryEmit(deviceManagerMapChangeCounter.incrementAndGet())
        }

        return deviceManager
    }

    /**
     * Connection-state changes that leave connectedness unchanged are not re-emitted.
     */
    private fun DeviceManager.getIsConnectedFlow(
            connectionType: ConnectionType,
            commissionedOnly: Boolean
    ): Flow<Boolean> =
            getMainDeviceController(connectionType).connectionStateFlow
                    .map { it.isConnected(commissionedOnly) }
                    .distinctUntilChanged()

    private suspend fun getIsNewDeviceFlow(deviceManager: DeviceManager): Flow<Boolean> =
            deviceManager.observeCommissioningStatus().map { commissioningStatus ->
                isNewDevice(deviceManager, commissioningStatus)
            }

    /**
     * Values are copied under the lock and filtered outside it, so connection checks and the
     * predicate never run while holding the mutex.
     */
    internal suspend inline fun getConnectedDeviceManagers(
            connectionType: ConnectionType,
            commissionedOnly: Boolean,
            predicate: (deviceManager: DeviceManager) -> Boolean
    ): List<DeviceManager> = deviceManagerMapLock.withLock { deviceManagerMap.values.toList() }
            .filter { dm ->
                connectionType in dm.supportedConnectionTypes &&
                        dm.getMainDeviceController(connectionType).getConnectionState().isConnected(commissionedOnly) &&
                        predicate(dm)
            }

    private fun getConnectedDevicesFlow(
            connectionType: ConnectionType,
            commissionedOnly: Boolean
    ): Flow<Set<DeviceRecord>> =
            activeDeviceManagersFlow
                    .flatMapLatest {
                        getConnectedDevicesFlow(it, connectionType, commissionedOnly)
                    }

    private fun getConnectedDevicesFlow(
            deviceManagers: Collection<DeviceManager>,
            connectionType: ConnectionType,
            commissionedOnly: Boolean
    ): Flow<Set<DeviceRecord>> {
        val filteredDeviceManagers = deviceManagers.filter { it.supportedConnectionTypes.contains(connectionType) }

        val isConnectedFlows = filteredDeviceManagers.map { it.getIsConnectedFlow(connectionType, commissionedOnly) }
        // combine over no flows emits nothing, so an empty list is supplied instead. Downstream
        // then still emits an empty result when no manager supports the connection type.
        val combinedFlow =
                if (isConnectedFlows.isEmpty()) flowOf(listOf<Boolean>())
                else combine(isConnectedFlows) { it.toList() }

        return combinedFlow
                .map { isConnectedList ->
                    filteredDeviceManagers.filterIndexed { index, _ -> isConnectedList[index] }
                }
                .flatMapLatest { connectedRecordsFlatMap(it) }
    }

    private fun createDeviceManager(deviceMac: MacAddress, deviceType: DeviceType): DeviceManagerImpl {
        val controlElementId = DeviceId.main(deviceMac)

        val baseStatusNotificationParserContext = BaseStatusNotificationParserContext(deviceMac)

        // Devices with the NoMesh capability get the null proxy providers.
        val hasMesh = !deviceType.capabilities.contains(Capability.NoMesh)

        // The same lazy is passed to the manager and to the supplier, so both share one instance,
        // built on first access.
        val xlDMLazy = lazy { xlinkDeviceManagerFactory(controlElementId, deviceType, this, baseStatusNotificationParserContext, deviceMac) }
        val manager = DeviceManagerImpl(
                deviceMac,
                deviceType,
                TelinkDeviceBleManager(context, deviceMac, deviceType, meshDataProvider, baseStatusNotificationParserContext),
                xlDMLazy,
                lazy { deviceManagerSupplier(controlElementId, xlDMLazy) },
                meshDataProvider,
                if (hasMesh) {
                    DeviceBleProxyManagerProvider(deviceMac)
                } else {
                    NullBleProxyManagerProvider
                },
                if (hasMesh) {
                    DeviceWifiProxyManagerProvider(deviceMac)
                } else {
                    NullWifiProxyManagerProvider
                },
                this,
                _deviceStateFlow
        )
        // Collected in coroutineScope for as long as that scope lives. Every notification is
        // reported as BLE_PROXY.
        manager.statusNotificationFlow.onEach {
            onStatusNotificationReceived(deviceMac, it, ConnectionType.BLE_PROXY)
        }.launchIn(coroutineScope)

        // Element indices run from the main element (0) up to and including the element count
        for (elementIndex in 0..deviceType.elementCount) {
            val elementId = DeviceId(deviceMac, elementIndex)
            initDeviceStateObservers(elementId, manager.getDeviceStateManager(elementId))
        }

        return manager
    }

    /**
     * Returns at once if records are already present, since a StateFlow hands new collectors its
     * current value. Returns null if none arrive before the timeout.
     */
    internal suspend fun getRecentDeviceScanRecords(timeoutMillis: Long = 15000): List<DeviceScanRecord>? =
            withTimeoutOrNull(timeoutMillis) {
                deviceScanRecordsStateFlow.filterNotNull().first()
            }

    companion object {
        //region Logging
        val log = Logger.create()
        val LOG_REACHABLE_DEVICE_RECORD_COUNT = true
        /**
         * Read on each access, so the current traceServices setting is used.
         */
        val trace: Logger get() = log.flag(GEManager.sdkConfig.traceServices)
        //endregion
    }

}
