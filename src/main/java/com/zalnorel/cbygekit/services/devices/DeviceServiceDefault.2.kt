package com.zalnorel.cbygekit.services.devices

import android.content.Context
import androidx.collection.ArrayMap
import com.zalnorel.cbygekit.foundation.AppStateProvider
import com.zalnorel.cbygekit.foundation.GEManager
import com.zalnorel.cbygekit.foundation.Logger
import com.zalnorel.cbygekit.foundation.Logging
import com.zalnorel.cbygekit.foundation.UserLocationProvider
import com.zalnorel.cbygekit.foundation.model.MacAddress
import com.zalnorel.cbygekit.foundation.wifi.HubManager
import com.zalnorel.cbygekit.foundation.wifi.WifiDeviceRepository
import com.zalnorel.cbygekit.foundation.wifi.WifiDeviceService
import com.zalnorel.cbygekit.foundation.wifi.XlinkAgentManager
import com.zalnorel.cbygekit.foundation.xlink.DeviceChangeNotification
import com.zalnorel.cbygekit.foundation.xlink.NotificationType
import com.zalnorel.cbygekit.foundation.xlink.XlinkEventManager
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.controller.HubDeviceController
import com.zalnorel.cbygekit.services.devices.model.ConnectionType
import com.zalnorel.cbygekit.services.devices.model.DeviceRepository
import com.zalnorel.cbygekit.services.devices.model.DeviceScanRecord
import com.zalnorel.cbygekit.services.devices.model.StandaloneDeviceRepository
import com.zalnorel.cbygekit.services.devices.model.StatusNotificationItem
import com.zalnorel.cbygekit.services.devices.xlink.XDeviceProviderImpl
import com.zalnorel.cbygekit.services.groups.GroupService
import com.zalnorel.cbygekit.services.locations.LocationId
import com.zalnorel.cbygekit.services.locations.LocationServiceDefault
import com.zalnorel.cbygekit.services.locations.OperationManager
import com.zalnorel.cbygekit.util.BluetoothStateUseCase
import com.github.michaelbull.result.Ok
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.sync.Mutex

internal class DeviceServiceDefault(
    private val context: Context,
    internal val wifiDeviceService: WifiDeviceService,
    internal val locationService: LocationServiceDefault,
    private val groupService: GroupService,
    internal val deviceRepository: DeviceRepository,
    internal val standaloneDeviceRepository: StandaloneDeviceRepository,
    private val wifiDeviceRepository: WifiDeviceRepository,
    internal val operationManager: OperationManager,
    private val appStateProvider: AppStateProvider,
    private val userLocationProvider: UserLocationProvider,
    internal val xlinkAgentManager: XlinkAgentManager,
    internal val xlinkEventManager: XlinkEventManager,
    private val hubManager: HubManager,
    private val commissioningDeviceStorage: CommissioningDeviceStorage,
) : DeviceService, DeviceStateManagerProvider {
    companion object {
        val log: Logger = Logging.getLogger("DeviceServiceDefault")
        /**
         * The getter reads the config on every access, so a change to traceServices takes effect
         * without a restart.
         */
        val trace: Logger get() = log.flag(GEManager.sdkConfig.traceServices)

        // Set to true to log the number of reachable device records.
        val LOG_REACHABLE_DEVICE_RECORD_COUNT = false
        /**
         * 15_000 ms is 15 seconds.
         */
        internal const val FIND_DEVICES_STALE_PERIOD_MILLIS = 15_000L
        /**
         * 5000 ms is 5 seconds.
         */
        internal const val DISCONNECTED_DEVICES_FIND_CACHE_MILLIS = 5000L
    }

    private var backgroundDeviceTrackingJob: Job? = null

    // Created on first use.
    private val bleDeviceScanner: BleDeviceScanner by lazy {
        BleDeviceScanner(
            context,
            meshDataProvider,
            commissioningDeviceStorage
        )
    }

    internal val deviceManagerMapLock = Mutex()
    internal val deviceManagerMap = ArrayMap<MacAddress, DeviceManagerImpl>()
    private val hubDeviceControllerMapMutex = Mutex()
    private val hubDeviceControllerMap = ArrayMap<LocationId, Ok<HubDeviceController>>()
    private val deviceManagerMapChangeCounter = AtomicInteger()
    /**
     * A StateFlow skips a value equal to its current one, so each change has to publish a
     * different number to reach collectors.
     */
    private val deviceManagerMapChangeFlow = MutableStateFlow(0)
    private val bleProxyManagerMapMutex = Mutex()
    private val bleProxyManagerMap = ArrayMap<String, BleProxyManager>()
    private val wifiProxyManagerMapMutex = Mutex()
    private val wifiProxyManagerMap = ArrayMap<LocationId, WifiProxyManager>()
    /**
     * The scope has a plain Job, not a SupervisorJob, so an uncaught exception in any flow
     * launched here cancels every other flow in this scope.
     */
    internal val coroutineScope = CoroutineScope(Dispatchers.Default)
    private val meshDataProvider = MeshDataProviderImpl()
    internal val xDeviceProvider = XDeviceProviderImpl(
        locationService.locationRepository,
        deviceRepository,
        wifiDeviceRepository
    )
    /**
     * Null means no scan result yet, which differs from an empty list of reachable devices.
     */
    private val deviceScanRecordsStateFlow = MutableStateFlow<List<DeviceScanRecord>?>(null)
    /**
     * With no replay, values emitted while nothing is collecting are lost. The extra buffer lets
     * tryEmit succeed until 128 items are pending for the slowest collector.
     */
    private val _deviceStateFlow = MutableSharedFlow<DeviceState>(
        extraBufferCapacity = 128
    )
    private val deviceStateFlow: Flow<DeviceState> = _deviceStateFlow
    private val statusNotificationFlowMap =
        ArrayMap<String, MutableSharedFlow<StatusNotificationItem>>()
    private val bleProxyConnectionDaemon: BleProxyConnectionDaemon = BleProxyConnectionDaemon(
        context,
        locationService,
        this,
        appStateProvider,
        userLocationProvider
    )
    private val wifiProxyConnectionDaemon: WifiProxyConnectionDaemon = WifiProxyConnectionDaemon(
        context,
        locationService,
        this,
        appStateProvider,
        userLocationProvider
    )
    private val addressAssignmentsStateFlow =
        MutableStateFlow<Map<MeshAddress, List<AddressAssignment>>>(emptyMap())
    private val requestCoordinatorMap = ArrayMap<LocationId, DeviceRequestCoordinator>()
    private val deviceWifiConnectionManager: DeviceWifiConnectionManager =
        DeviceWifiConnectionManager(this)
    private val activeDeviceManagersFlow: Flow<Collection<DeviceManager>>
    private val bluetoothStateUseCase: BluetoothStateUseCase = BluetoothStateUseCase
        .getInstance(context)

    /**
     * Properties initialize in textual order, so this block must stay below every field it reads,
     * bluetoothStateUseCase and both daemons included, or it would see them as null.
     */
    init {
        // The Wi-Fi daemon starts at construction, whatever the app or Bluetooth state.
        wifiProxyConnectionDaemon.start()
        combine(
            appStateProvider.observeAppState(),
            bluetoothStateUseCase.observeBluetoothAdapterState(),
        ) { hasOpenActivity, bluetoothState ->
            hasOpenActivity to bluetoothState
        }.distinctUntilChanged()
            .mapLatest { p ->
                val (hasOpenActivity, bluetoothState) = p
                if (hasOpenActivity && bluetoothState) {
                    // Track devices and run the BLE daemon while the app is active and
                    // Bluetooth is on.
                    startBackgroundDeviceTracking()
                    bleProxyConnectionDaemon.start()
                } else {
                    // With Bluetooth still on, keep tracking for another 10 seconds before
                    // stopping; a newer state cancels this wait.
                    if (bluetoothState) {
                        delay(10_000)
                    }
                    // With Bluetooth off there is no wait, so tracking stops at once.
                    stopBackgroundDeviceTracking()
                }
            }
            .launchIn(coroutineScope)

        if (LOG_REACHABLE_DEVICE_RECORD_COUNT) {
            deviceScanRecordsStateFlow
                .map { it?.size }
                .distinctUntilChanged()
                .onEach { reachableDeviceCount ->
                    log.warn {
                        "Reachable devices emitted with a count of $reachableDeviceCount"
                    }
                }
                .launchIn(coroutineScope)
        }

        // When the Wi-Fi SSID of a device changes, run a transaction in the device's location.
        deviceWifiConnectionManager.deviceWifiSsidFlow.onEach { info ->
            getDeviceLocationId(info.deviceMac, commissionedOnly = true)?.also {
                operationManager.transaction(it) {
                }
            }
        }.launchIn(coroutineScope)

        // Mark devices reported offline by Xlink as disappeared on the Wi-Fi connection.
        xlinkEventManager.events.onEach { event ->
            if (event is DeviceChangeNotification) {
                // An event whose mesh id matches no stored device is ignored.
                deviceRepository.find { device ->
                    device.id == LongMeshId(event.meshId)
                }?.also { device ->
                    when (event.type) {
                        NotificationType.OFFLINE -> {
                            getDeviceManagerInternal(device.mac)?.onReachabilityStatus(
                                connectionType = ConnectionType.WIFI,
                                devicePresenceReport =
                                DeviceManagerImpl.ReachabilityStatus.DISAPPEARED
                            )
                        }

                        else -> { /* Ignore other states */
                        }
                    }
                }
            }
        }.launchIn(coroutineScope)

        // Re-reads the whole map on each emission and copies its values into a new list, so
        // collectors get a snapshot, not a live view. This must stay in init because the property
        // has no initializer.
        activeDeviceManagersFlow = deviceManagerMapChangeFlow.map {
            deviceManagerMap.values.toList()
        }
    }
}
