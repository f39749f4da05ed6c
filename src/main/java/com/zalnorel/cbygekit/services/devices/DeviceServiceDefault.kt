/*
 * Implements the device service. It keeps one DeviceManagerImpl per device MAC, creates each on
 * demand and publishes the set through activeDeviceManagersFlow. Controllers, state managers and
 * data point managers are handed out from these managers. Lookups of location, mesh address and
 * device id first check an in-memory table of address assignments, so devices still being
 * commissioned resolve before they have a stored record. BLE and Wi-Fi proxy managers are cached
 * per mesh name or location and chosen when multicast and broadcast commands are sent. Incoming
 * status notifications are resolved to a source device, republished per mesh and routed to state
 * managers, while background BLE tracking follows app and Bluetooth state.
 */
package com.zalnorel.cbygekit.services.devices

import android.content.Context
import androidx.collection.ArrayMap
import androidx.collection.ArraySet
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.andThen
import com.github.michaelbull.result.get
import com.github.michaelbull.result.map
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.toErrorIfNull
import com.zalnorel.cbygekit.foundation.AppStateProvider
import com.zalnorel.cbygekit.foundation.GEError
import com.zalnorel.cbygekit.foundation.GEErrorCode
import com.zalnorel.cbygekit.foundation.GEManager
import com.zalnorel.cbygekit.foundation.Logger
import com.zalnorel.cbygekit.foundation.Logging
import com.zalnorel.cbygekit.foundation.UserLocationProvider
import com.zalnorel.cbygekit.foundation.model.DataFetchState
import com.zalnorel.cbygekit.foundation.model.MacAddress
import com.zalnorel.cbygekit.foundation.permission.AccessLevel
import com.zalnorel.cbygekit.foundation.permission.Permission
import com.zalnorel.cbygekit.foundation.validateGEName
import com.zalnorel.cbygekit.foundation.wifi.HubManager
import com.zalnorel.cbygekit.foundation.wifi.WifiDeviceId
import com.zalnorel.cbygekit.foundation.wifi.WifiDeviceRepository
import com.zalnorel.cbygekit.foundation.wifi.WifiDeviceService
import com.zalnorel.cbygekit.foundation.wifi.XlinkAgentManager
import com.zalnorel.cbygekit.foundation.xlink.DeviceChangeNotification
import com.zalnorel.cbygekit.foundation.xlink.NotificationType
import com.zalnorel.cbygekit.foundation.xlink.XlinkEventManager
import com.zalnorel.cbygekit.product.Capability
import com.zalnorel.cbygekit.product.DeviceType
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.product.MeshState
import com.zalnorel.cbygekit.product.ProductType
import com.zalnorel.cbygekit.product.isHub
import com.zalnorel.cbygekit.services.devices.command.DeviceCommand
import com.zalnorel.cbygekit.services.devices.command.OtaMode
import com.zalnorel.cbygekit.services.devices.command.QueryHubMeshNameAndPasswordCommand
import com.zalnorel.cbygekit.services.devices.command.SetWifiOtaModeCommand
import com.zalnorel.cbygekit.services.devices.controller.BleDeviceController
import com.zalnorel.cbygekit.services.devices.controller.DeviceController
import com.zalnorel.cbygekit.services.devices.controller.HubDeviceController
import com.zalnorel.cbygekit.services.devices.controller.HubDeviceControllerInternal
import com.zalnorel.cbygekit.services.devices.controller.XlinkHubDeviceController
import com.zalnorel.cbygekit.services.devices.controller.connectionState
import com.zalnorel.cbygekit.services.devices.exception.DeviceCommandException
import com.zalnorel.cbygekit.services.devices.exception.DeviceNotFoundException
import com.zalnorel.cbygekit.services.devices.exception.DeviceOperationException
import com.zalnorel.cbygekit.services.devices.exception.LocationNotFoundException
import com.zalnorel.cbygekit.services.devices.exception.WifiException
import com.zalnorel.cbygekit.services.devices.model.ConnectionType
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.devices.model.DeviceModel
import com.zalnorel.cbygekit.services.devices.model.DeviceRecord
import com.zalnorel.cbygekit.services.devices.model.DeviceRepository
import com.zalnorel.cbygekit.services.devices.model.DeviceScanRecord
import com.zalnorel.cbygekit.services.devices.model.MeshCredentials
import com.zalnorel.cbygekit.services.devices.model.StandaloneDeviceId
import com.zalnorel.cbygekit.services.devices.model.StandaloneDeviceModel
import com.zalnorel.cbygekit.services.devices.model.StandaloneDeviceRepository
import com.zalnorel.cbygekit.services.devices.model.StatusNotificationItem
import com.zalnorel.cbygekit.services.devices.model.isConnected
import com.zalnorel.cbygekit.services.devices.model.isMainDevice
import com.zalnorel.cbygekit.services.devices.model.notification.MeshStatusNotification
import com.zalnorel.cbygekit.services.devices.model.notification.StatusNotification
import com.zalnorel.cbygekit.services.devices.model.notification.StatusNotificationParserContext
import com.zalnorel.cbygekit.services.devices.model.notification.WifiConnectionAndKeysStatusNotification
import com.zalnorel.cbygekit.services.devices.telink.TelinkDeviceBleManager
import com.zalnorel.cbygekit.services.devices.xlink.UncommissionedHubHandle
import com.zalnorel.cbygekit.services.devices.xlink.XDeviceProviderImpl
import com.zalnorel.cbygekit.services.devices.xlink.XlinkDeviceDataPointManager
import com.zalnorel.cbygekit.services.devices.xlink.XlinkDeviceManager
import com.zalnorel.cbygekit.services.firmware.model.FirmwareVersion
import com.zalnorel.cbygekit.services.groups.GroupService
import com.zalnorel.cbygekit.services.locations.LocationId
import com.zalnorel.cbygekit.services.locations.LocationModel
import com.zalnorel.cbygekit.services.locations.LocationServiceDefault
import com.zalnorel.cbygekit.services.locations.OperationManager
import com.zalnorel.cbygekit.services.locations.isHub
import com.zalnorel.cbygekit.services.locations.meshName
import com.zalnorel.cbygekit.util.BluetoothAdapterState
import com.zalnorel.cbygekit.util.BluetoothStateUseCase
import com.zalnorel.cbygekit.util.toArraySet
import io.xlink.wifi.sdk.XDevice
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * 设备服务提供者
 */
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
    internal val hubManager: HubManager,
    private val commissioningDeviceStorage: CommissioningDeviceStorage,
) : DeviceService, DeviceStateManagerProvider {
    /**
     * log is created once. trace is a getter, so log.flag is called with the current
     * GEManager.sdkConfig.traceServices value on every access rather than being fixed when the
     * class loads.
     */
    companion object {
        val log: Logger = Logging.getLogger("DeviceServiceDefault")
        val trace: Logger get() = log.flag(GEManager.sdkConfig.traceServices)

        // Set to true to log the number of reachable device records.
        val LOG_REACHABLE_DEVICE_RECORD_COUNT = false
        internal const val FIND_DEVICES_STALE_PERIOD_MILLIS = 15_000L
        internal const val DISCONNECTED_DEVICES_FIND_CACHE_MILLIS = 5000L

        /**
         * Tag of the logger that findDevices uses to report lists while it keeps vanished
         * connected records; that logger is created with flag(false).
         */
        private const val LOG_KEEP_ITEM_AFTER_DISAPPEAR_TAG = "KeepItemsAfterDisappear"
    }

    private var backgroundDeviceTrackingJob: Job? = null

    // Created on first use.
    private val bleDeviceScanner: BleDeviceScanner by lazy {
        // Property initializers run in declaration order and meshDataProvider is assigned further
        // down. Building the scanner lazily is what ensures it receives an initialized provider
        // instead of null.
        BleDeviceScanner(
            context,
            meshDataProvider,
            commissioningDeviceStorage
        )
    }

    /**
     * Guards deviceManagerMap. Lookup and insertion of a missing manager both happen inside
     * withLock, so two callers asking for the same MAC get the same instance and never build two
     * managers.
     */
    internal val deviceManagerMapLock = Mutex()
    /**
     * Entries are only ever added in this class, keyed by device MAC; each holds the manager for
     * all elements of that device.
     */
    internal val deviceManagerMap = ArrayMap<MacAddress, DeviceManagerImpl>()
    /**
     * Each insertion into deviceManagerMap increments this counter and pushes the new value into
     * deviceManagerMapChangeFlow. A StateFlow drops a value equal to its current one, so a
     * strictly increasing counter makes every insertion reach activeDeviceManagersFlow.
     */
    private val deviceManagerMapChangeCounter = AtomicInteger()
    private val deviceManagerMapChangeFlow = MutableStateFlow(0)
    private val bleProxyManagerMapMutex = Mutex()
    /**
     * BLE proxy managers keyed by mesh name, so locations that share a mesh name share a manager;
     * accessed only while holding bleProxyManagerMapMutex.
     */
    private val bleProxyManagerMap = ArrayMap<String, BleProxyManager>()
    private val wifiProxyManagerMapMutex = Mutex()
    /**
     * Wi-Fi proxy managers keyed by location id, accessed only while holding
     * wifiProxyManagerMapMutex.
     */
    private val wifiProxyManagerMap = ArrayMap<LocationId, WifiProxyManager>()
    /**
     * Scope for every observer and background job started by this service; nothing in this class
     * cancels it, so collectors launched here live as long as the service.
     */
    internal val coroutineScope = CoroutineScope(Dispatchers.Default)
    private val meshDataProvider = MeshDataProviderImpl()
    /**
     * Shared with the Xlink device managers, including uncommissioned hub managers built in
     * createUncommissionedHubDeviceController.
     */
    internal val xDeviceProvider = XDeviceProviderImpl(
        locationService.locationRepository,
        deviceRepository,
        wifiDeviceRepository
    )
    /**
     * Latest list of scan records (stable plus appeared) while background tracking runs. It is
     * null before the first result and set back to null when tracking ends, which makes
     * getRecentDeviceScanRecords wait again.
     */
    private val deviceScanRecordsStateFlow = MutableStateFlow<List<DeviceScanRecord>?>(null)
    /**
     * Passed to every DeviceManagerImpl. With no replay only active collectors of deviceStateFlow
     * see a state; the 128-slot extra buffer lets emitters run ahead of slow collectors.
     */
    private val _deviceStateFlow = MutableSharedFlow<DeviceState>(
        extraBufferCapacity = 128
    )
    override val deviceStateFlow: Flow<DeviceState> = _deviceStateFlow
    /**
     * One notification stream per mesh name, created by getStatusNotificationFlow; access is
     * guarded by synchronizing on this map.
     */
    private val statusNotificationFlowMap =
        ArrayMap<String, MutableSharedFlow<StatusNotificationItem>>()
    /**
     * The BLE daemon is started from the init observer only when the app is active and Bluetooth
     * is on.
     */
    private val bleProxyConnectionDaemon: BleProxyConnectionDaemon = BleProxyConnectionDaemon(
        context,
        locationService,
        this,
        appStateProvider,
        userLocationProvider
    )
    /**
     * The Wi-Fi daemon is started unconditionally at the beginning of init.
     */
    private val wifiProxyConnectionDaemon: WifiProxyConnectionDaemon = WifiProxyConnectionDaemon(
        context,
        locationService,
        this,
        appStateProvider,
        userLocationProvider
    )
    /**
     * Addresses handed to devices, keyed by mesh address; putAddressAssignment keeps at most one
     * assignment per location in each list. Writers replace the whole map while synchronized on
     * this flow object, so a reader of value never sees a map being edited.
     */
    private val addressAssignmentsStateFlow =
        MutableStateFlow<Map<MeshAddress, List<AddressAssignment>>>(emptyMap())
    /**
     * One DeviceRequestCoordinator per location, created by getRequestCoordinator while
     * synchronized on this map.
     */
    private val requestCoordinatorMap = ArrayMap<LocationId, DeviceRequestCoordinator>()
    private val deviceWifiConnectionManager: DeviceWifiConnectionManager =
        DeviceWifiConnectionManager(this)
    /**
     * Declared without an initializer and assigned at the end of init, after
     * deviceManagerMapChangeFlow and deviceManagerMapLock exist.
     */
    internal val activeDeviceManagersFlow: Flow<Collection<DeviceManager>>
    private val bluetoothStateUseCase: BluetoothStateUseCase = BluetoothStateUseCase
        .getInstance(context)

    init {
        wifiProxyConnectionDaemon.start()
        // The pair (app active, Bluetooth on) only reaches mapLatest when it changes. mapLatest
        // cancels a running block on each new pair, which is what aborts a pending 10-second wait
        // below.
        combine(
            appStateProvider.observeAppState(),
            bluetoothStateUseCase.observeBluetoothAdapterState(),
        ) { appState, bluetoothState ->
            appState.isActive to (bluetoothState == BluetoothAdapterState.ON)
        }.distinctUntilChanged()
            .mapLatest { p ->
                val (hasOpenActivity, bluetoothState) = p
                if (hasOpenActivity && bluetoothState) {
                    // Track devices and run the BLE daemon while the app is active and
                    // Bluetooth is on.
                    startBackgroundDeviceTracking()
                    // startBackgroundDeviceTracking returns without doing anything when a tracking
                    // job already exists, so repeated active transitions do not start a second
                    // scan.
                    bleProxyConnectionDaemon.start()
                } else {
                    // With Bluetooth still on, keep tracking for another 10 seconds before
                    // stopping; a newer state cancels this wait.
                    if (bluetoothState) {
                        delay(10_000)
                    }
                    // Example: the app goes to background at t=0 with Bluetooth on and returns at
                    // t=4 s; the new pair cancels the delay, so tracking keeps running. With
                    // Bluetooth off this line runs at once.
                    stopBackgroundDeviceTracking()
                }
            }
            .launchIn(coroutineScope)

        // Debug switch; with the constant false this observer is never started.
        if (LOG_REACHABLE_DEVICE_RECORD_COUNT) {
            deviceScanRecordsStateFlow
                .map { it?.size }
                .distinctUntilChanged()
                .onEach { reachableDeviceCount ->
                    log.w {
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
                // The event's Xlink id is matched against each record's switchId; events for
                // devices without a matching record are ignored, and only OFFLINE changes
                // reachability. getDeviceManagerInternal may create the manager here if the record
                // exists.
                deviceRepository.find { device ->
                    device.switchId == event.xDeviceId
                }?.also { device ->
                    when (event.type) {
                        NotificationType.OFFLINE -> {
                            getDeviceManagerInternal(device.mac)?.onReachabilityStatus(
                                connectionType = ConnectionType.WIFI,
                                status = DeviceManagerImpl.ReachabilityStatus.DISAPPEARED
                            )
                        }

                        else -> { /* Ignore other states */
                        }
                    }
                }
            }
        }.launchIn(coroutineScope)

        // The map is copied under the lock each time the counter changes, so collectors get a
        // stable list. deviceManagerMapChangeFlow is a StateFlow, so a new collector also receives
        // the current managers right away.
        activeDeviceManagersFlow = deviceManagerMapChangeFlow.map {
            deviceManagerMapLock.withLock { deviceManagerMap.values.toList() }
        }
    }

    /**
     * Bluetooth 网关服务提供者
     */
    internal inner class DeviceBleProxyManagerProvider(val deviceMac: MacAddress) : BleProxyManagerProvider {

        /**
         * Bluetooth 网关管理器 Flow，首次访问时创建并按需共享
         */
        val bleProxyManagerFlow: SharedFlow<BleProxyManager?> by lazy(
            BleProxyManagerSharedFlow(this@DeviceServiceDefault, this),
        )

        /**
         * Every caller gets the same shared flow. The mesh name observation starts on first
         * collection (SharingStarted.Lazily), keeps running in the service scope afterwards, and
         * replays the last manager to later collectors.
         */
        override fun observeBleProxyManager(): Flow<BleProxyManager?> = bleProxyManagerFlow

        /**
         * Bluetooth 网关管理器共享 Flow
         */
        private inner class BleProxyManagerSharedFlow(
            private val dsd: DeviceServiceDefault,
            private val provider: DeviceBleProxyManagerProvider,
        ) : () -> SharedFlow<BleProxyManager?> {

            /**
             * commissionedOnly is false, so a device with only an address assignment already
             * follows its target location's mesh name.
             */
            override fun invoke(): SharedFlow<BleProxyManager?> {
                val meshFlow = dsd.observeDeviceMeshName(provider.deviceMac, false)
                return BleProxyManagerMappedFlow(meshFlow, dsd)
                    .shareIn(dsd.coroutineScope, SharingStarted.Lazily, replay = 1)
            }
        }

        /**
         * Bluetooth 网关管理器映射 Flow
         */
        private inner class BleProxyManagerMappedFlow(
            private val flow: Flow<String?>,
            private val dsd: DeviceServiceDefault,
        ) : Flow<BleProxyManager?> {

            /**
             * Each upstream mesh name is forwarded through BleProxyManagerMappedCollector as a
             * manager value.
             */
            override suspend fun collect(collector: FlowCollector<BleProxyManager?>) {
                flow.collect(BleProxyManagerMappedCollector(collector, dsd))
            }
        }

        /**
         * Bluetooth 网关管理器映射收集器
         */
        private inner class BleProxyManagerMappedCollector(
            private val collector: FlowCollector<BleProxyManager?>,
            private val dsd: DeviceServiceDefault,
        ) : FlowCollector<String?> {

            /**
             * A null name gives a null manager; a non-null name is resolved through
             * getBleProxyManager(meshName), which creates and caches a manager for a name it has
             * not seen.
             */
            override suspend fun emit(value: String?) {
                collector.emit(if (value == null) null else dsd.getBleProxyManager(value))
            }
        }
    }

    /**
     * Wi-Fi 网关提供者
     */
    internal inner class DeviceWifiProxyManagerProvider(val deviceMac: MacAddress) : WifiProxyManagerProvider {

        /**
         * Wi-Fi 网关管理器 Flow，首次访问时创建并按需共享
         */
        val wifiProxyManagerFlow: SharedFlow<WifiProxyManager?> by lazy(
            WifiProxyManagerSharedFlow(this@DeviceServiceDefault, this),
        )

        /**
         * Same sharing as the BLE provider: one lazily started flow per device, replaying the last
         * manager to later collectors.
         */
        override fun observeWifiProxyManager(): Flow<WifiProxyManager?> = wifiProxyManagerFlow

        /**
         * Wi-Fi 网关管理器共享 Flow
         */
        private inner class WifiProxyManagerSharedFlow(
            private val dsd: DeviceServiceDefault,
            private val provider: DeviceWifiProxyManagerProvider,
        ) : () -> SharedFlow<WifiProxyManager?> {

            /**
             * commissionedOnly is false, so an assigned but not yet commissioned device already
             * follows its target location.
             */
            override fun invoke(): SharedFlow<WifiProxyManager?> {
                // 观察位置并从中获取 Wi-Fi 代理管理器
                val locationFlow = dsd.observeDeviceLocation(provider.deviceMac, false)
                    .distinctUntilChangedBy(LocationIdSelector)
                // Upstream has already dropped emissions that keep the same location id, so a
                // manager lookup happens only when the device moves to another location or loses
                // it.
                return WifiProxyManagerMappedFlow(locationFlow, dsd)
                    .shareIn(dsd.coroutineScope, SharingStarted.Lazily, replay = 1)
            }
        }

        /**
         * Wi-Fi 网关管理器映射 Flow
         */
        private inner class WifiProxyManagerMappedFlow(
            private val flow: Flow<LocationModel?>,
            private val dsd: DeviceServiceDefault,
        ) : Flow<WifiProxyManager?> {

            /**
             * Each upstream location model is forwarded through WifiProxyManagerMappedCollector as
             * a manager value.
             */
            override suspend fun collect(collector: FlowCollector<WifiProxyManager?>) {
                flow.collect(WifiProxyManagerMappedCollector(collector, dsd))
            }
        }

        /**
         * Wi-Fi 网关管理器映射收集器
         */
        private inner class WifiProxyManagerMappedCollector(
            private val collector: FlowCollector<WifiProxyManager?>,
            private val dsd: DeviceServiceDefault,
        ) : FlowCollector<LocationModel?> {

            /**
             * A null location gives a null manager; otherwise getWifiProxyManager(location)
             * returns the cached manager for that id or creates a hub or peer manager.
             */
            override suspend fun emit(value: LocationModel?) {
                collector.emit(if (value == null) null else dsd.getWifiProxyManager(value))
            }
        }
    }

    /**
     * 位置 Id 选择
     */
    private object LocationIdSelector : (LocationModel?) -> LocationId? {
        /**
         * Key for distinctUntilChangedBy; a null location maps to a null key, so consecutive nulls
         * collapse into one emission.
         */
        override fun invoke(location: LocationModel?): LocationId? = location?.id
    }

    /**
     * 创建设备管理器
     */
    private class CreateDeviceManager(
        private val mainDeviceId: DeviceId,
        private val xlinkDeviceManagerLazy: Lazy<XlinkDeviceManager>,
    ) : () -> XlinkDeviceDataPointManager {
        /**
         * Runs when the data point manager lazy is first read. Reading xlinkDeviceManagerLazy
         * forces the Xlink manager to be created too, and init is called before the manager is
         * handed out.
         */
        override fun invoke(): XlinkDeviceDataPointManager =
            XlinkDeviceDataPointManager(mainDeviceId, xlinkDeviceManagerLazy.value).apply { init() }
    }


    /**
     * Returns true when a new tracking job was launched, false if one was already running. The job
     * scans with Filter.All and turns each delta into BLE reachability updates. A scanner failure
     * is logged by catch, which then ends the flow normally, so onCompletion still clears records
     * and marks all devices gone.
     */
    @Synchronized
    private fun startBackgroundDeviceTracking(): Boolean {
        if (backgroundDeviceTrackingJob != null) {
            return false
        }
        backgroundDeviceTrackingJob = bleDeviceScanner.trackDevices(DeviceScanner.Filter.All)
            .catch { e ->
                log.d { "Background device tracking failed: $e" }
            }
            .onEach { delta ->
                val mergedRecords = delta.stable + delta.appeared
                // Example: stable [A, B], appeared [C], disappeared [D] publishes [A, B, C]; D is
                // left out of the list and only reported as DISAPPEARED below.
                deviceScanRecordsStateFlow.value = mergedRecords
                for (record in delta.appeared) {
                    // Records flagged isNewDevice update no manager, even when a manager exists
                    // for that MAC. For other records getDeviceManagerInternal may create the
                    // manager when the repository has the device, so a known device seen for the
                    // first time gets a manager here.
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
                    // Same rule as for appeared records: isNewDevice records are skipped.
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
                // Managers are copied under the lock and notified after it is released, so
                // onReachabilityStatus never runs while deviceManagerMapLock is held.
                val deviceManagers = deviceManagerMapLock.withLock { ArrayList(deviceManagerMap.values) }
                for (deviceManager in deviceManagers) {
                    deviceManager.onReachabilityStatus(ConnectionType.BLE, DeviceManagerImpl.ReachabilityStatus.DISAPPEARED)
                }
            }
            .launchIn(coroutineScope)
        return true
    }

    /**
     * Cancelling runs the job's onCompletion, which clears the scan records and reports every
     * manager as DISAPPEARED over BLE; resetting the field lets the next start launch a fresh job.
     */
    @Synchronized
    private fun stopBackgroundDeviceTracking() {
        val job = backgroundDeviceTrackingJob
        job?.cancel(CancellationException("Canceling background device tracking"))
        backgroundDeviceTrackingJob = null
    }


    /**
     * Emits Unit for each new map value. StateFlow compares by equality, so writing a map equal to
     * the current one (for example re-putting an identical assignment) produces no emission.
     */
    fun observeAddressAssignmentChanges(): Flow<Unit> {
        return addressAssignmentsStateFlow
            .map { }
    }

    /**
     * Pure construction; no repository check, so the id may name a device that does not exist.
     */
    override fun getDeviceId(mac: MacAddress, elementId: Int): DeviceId {
        return DeviceId(mac, elementId)
    }

    override fun getMacAddress(deviceId: DeviceId): MacAddress {
        return deviceId.mac
    }

    /**
     * Only devices that already have a manager or a stored main-element record resolve; anything
     * else throws DeviceNotFoundException instead of returning null.
     */
    override suspend fun getDeviceManager(deviceMac: MacAddress): DeviceManager {
        return getDeviceManagerInternal(deviceMac)
            ?: throw DeviceNotFoundException("Device $deviceMac not found")
    }

    /**
     * Unlike the public overload this never fails for unknown devices: the manager is built from
     * deviceType when missing.
     */
    private suspend fun getDeviceManager(deviceMac: MacAddress, deviceType: DeviceType): DeviceManager {
        return getDeviceManagerInternal(deviceMac, deviceType)
    }

    /**
     * Creates a manager only when the repository has the main-element record, using that record's
     * type. A MAC with neither a manager nor a record yields null and leaves the map unchanged.
     * The change notification is sent after the lock is released, and only when an entry was
     * added.
     */
    private suspend fun getDeviceManagerInternal(deviceMac: MacAddress): DeviceManagerImpl? {
        var changed = false
        val manager = deviceManagerMapLock.withLock {
            val existing = deviceManagerMap[deviceMac]
            if (existing != null) {
                existing
            } else {
                val deviceId = DeviceId.main(deviceMac)
                val device = getDevice(deviceId)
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
        if (changed) {
            val counter = deviceManagerMapChangeCounter.incrementAndGet()
            deviceManagerMapChangeFlow.tryEmit(counter)
        }
        return manager
    }


    /**
     * This overload never consults the repository: a missing manager is built from the given
     * deviceType, which is how uncommissioned devices get managers. An existing manager is
     * returned as is, even if its type differs from deviceType.
     */
    private suspend fun getDeviceManagerInternal(
            deviceMac: MacAddress,
            deviceType: DeviceType
    ): DeviceManagerImpl {
        var isNew = false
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
            deviceManagerMapChangeFlow.tryEmit(deviceManagerMapChangeCounter.incrementAndGet())
        }

        return deviceManager
    }

    /**
     * Emits only transitions of the connected flag for the main element's controller on that
     * connection type, interpreted with commissionedOnly.
     */
    private fun DeviceManager.getIsConnectedFlow(
            connectionType: ConnectionType,
            commissionedOnly: Boolean
    ): Flow<Boolean> =
            getMainDeviceController<DeviceController>(connectionType).connectionStateFlow
                    .map { it.isConnected(commissionedOnly) }
                    .distinctUntilChanged()

    /**
     * The flow is built from the manager's commissioning status flow, this service and the manager
     * itself.
     */
    internal fun getIsNewDeviceFlow(deviceManager: DeviceManager): Flow<Boolean> =
            NewDeviceFlow(deviceManager.observeCommissioningStatus(), this, deviceManager)

    /**
     * Snapshots the map under the lock and filters outside it. A manager counts when it supports
     * the connection type, its main controller for that type is connected now, and predicate
     * accepts it; the predicate runs after the lock is released.
     */
    internal suspend inline fun getConnectedDeviceManagers(
            connectionType: ConnectionType,
            commissionedOnly: Boolean,
            predicate: (deviceManager: DeviceManager) -> Boolean
    ): List<DeviceManager> = deviceManagerMapLock.withLock { deviceManagerMap.values.toList() }
            .filter { dm ->
                connectionType in dm.supportedConnectionTypes &&
                        dm.getMainDeviceController<DeviceController>(connectionType).connectionState.isConnected(commissionedOnly) &&
                        predicate(dm)
            }

    /**
     * flatMapLatest drops the per-manager subscriptions and rebuilds them whenever a manager is
     * added to the map.
     */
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
        // Filtering first ensures getMainDeviceController is only asked for connection types the
        // manager supports.
        val filteredDeviceManagers = deviceManagers.filter { it.supportedConnectionTypes.contains(connectionType) }

        val isConnectedFlows = filteredDeviceManagers.map { it.getIsConnectedFlow(connectionType, commissionedOnly) }
        // With no managers there is nothing to combine, so an empty list is emitted directly and
        // the result becomes an empty connected set.
        val combinedFlow =
                if (isConnectedFlows.isEmpty()) flowOf(listOf<Boolean>())
                else combine(isConnectedFlows) { it.toList() }

        // Example: managers [A, B, C] with flags [true, false, true] keep [A, C]; indexes line up
        // because the flags were built from the same filtered list in the same order.
        // transformLatest restarts the record conversion when a newer list arrives.
        return combinedFlow
                .map { isConnectedList ->
                    filteredDeviceManagers.filterIndexed { index, _ -> isConnectedList[index] }
                }
                .transformLatest { ConnectedDeviceRecordsFlatMapLatest(this@DeviceServiceDefault)(this, it) }
    }

    /**
     * Builds the manager with a BLE manager, a lazily created Xlink manager and a data point
     * manager that reuses that same lazy. Types with Capability.NoMesh get the null proxy
     * providers; others get providers that follow their mesh name and location. It also starts
     * forwarding status notifications and one firmware observer per element; in this class it is
     * only called while deviceManagerMapLock is held.
     */
    private fun createDeviceManager(deviceMac: MacAddress, deviceType: DeviceType): DeviceManagerImpl {
        val controlElementId = DeviceId.main(deviceMac)

        val baseStatusNotificationParserContext = BaseStatusNotificationParserContext(deviceMac)

        val hasMesh = !deviceType.capabilities.contains(Capability.NoMesh)

        // The same lazy is passed to DeviceManagerImpl and to CreateDeviceManager, so both share
        // one Xlink manager instance.
        val xlDMLazy = lazy(XlinkDeviceManagerFactory(controlElementId, deviceType, this, baseStatusNotificationParserContext, deviceMac))
        val manager = DeviceManagerImpl(
                deviceMac,
                deviceType,
                TelinkDeviceBleManager(context, deviceMac, deviceType, meshDataProvider, baseStatusNotificationParserContext),
                xlDMLazy,
                lazy(CreateDeviceManager(controlElementId, xlDMLazy)),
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
        // Runs in the service scope for the life of the service; every notification from this
        // manager is tagged ConnectionType.BLE_PROXY.
        manager.statusNotificationFlow.onEach {
            onStatusNotificationReceived(deviceMac, it, ConnectionType.BLE_PROXY)
        }.launchIn(coroutineScope)

        // Element indices run from the main element (0) up to and including the element count
        for (elementIndex in 0..deviceType.elementCount) {
            // Example: an elementCount of 2 yields ids for elements 0, 1 and 2, so three firmware
            // observers are started.
            val elementId = DeviceId(deviceMac, elementIndex)
            initDeviceStateObservers(elementId, manager.getDeviceStateManager(elementId))
        }

        return manager
    }

    /**
     * Returns the current records at once if tracking has published any; otherwise suspends until
     * the first non-null list, or returns null after timeoutMillis (15 s by default), for instance
     * while tracking is stopped.
     */
    internal suspend fun getRecentDeviceScanRecords(timeoutMillis: Long = 15000): List<DeviceScanRecord>? =
            withTimeoutOrNull(timeoutMillis) {
                deviceScanRecordsStateFlow.filterNotNull().first()
            }




    /**
     * Null when the device has no resolvable location under the commissionedOnly rule.
     */
    suspend fun getDeviceMeshName(deviceMac: MacAddress, commissionedOnly: Boolean): String? {
        val model = getDeviceLocation(deviceMac, commissionedOnly)
        return model?.meshName
    }

    /**
     * Resolution order is the stored record, then (only when commissionedOnly is false) the
     * address assignment, then the commissioning storage; the first hit wins. Example: a device
     * being commissioned with an assignment but no record returns the assignment's location, or
     * null when commissionedOnly is true.
     */
    suspend fun getDeviceLocationId(deviceId: DeviceId, commissionedOnly: Boolean): LocationId? {
        deviceRepository.get(deviceId)?.let {
            return it.path.locationId
        }

        if (commissionedOnly) {
            return null
        }

        // Fall back to the location of the assigned address
        getAddressAssignment(deviceId.mac)?.let {
            return it.locationId
        }

        // Fall back to commissioning device location
        commissioningDeviceStorage.getCommissioningDevice(deviceId.mac)?.let {
            return it.locationId
        }

        return null
    }

    /**
     * Null when no id resolves or when locationService has no location for that id.
     */
    suspend fun getDeviceLocation(deviceId: DeviceId, commissionedOnly: Boolean): LocationModel? {
        getDeviceLocationId(deviceId, commissionedOnly)?.let {
            return locationService.getLocation(it)
        }
        return null
    }

    /**
     * The commissioned path follows only the record. Otherwise the record's location wins whenever
     * both record and assignment exist; commissioningDeviceStorage is not part of this observed
     * path, so a device known only there observes null.
     */
    fun observeDeviceLocationId(deviceId: DeviceId, commissionedOnly: Boolean): Flow<LocationId?> {
        if (commissionedOnly) {
            return deviceRepository.observe(id = deviceId)
                .map {
                    it?.path?.locationId
                }
                .distinctUntilChanged()
        }

        return combine(
            observeAddressAssignment(deviceId.mac),
            deviceRepository.observe(id = deviceId)
        ) { assignment, device ->
            device?.let {
                return@combine it.path.locationId
            }
            assignment?.let {
                return@combine it.locationId
            }
            null
        }.distinctUntilChanged()
    }

    /**
     * flatMapLatest switches the location subscription when the id changes; a null id yields a
     * single null.
     */
    fun observeDeviceLocation(deviceId: DeviceId, commissionedOnly: Boolean): Flow<LocationModel?> {
        return observeDeviceLocationId(deviceId, commissionedOnly).flatMapLatest {
            if (it == null) {
                flowOf(null)
            } else {
                locationService.observeLocation(it)
            }
        }
    }

    /**
     * Re-emissions of the same location with an unchanged mesh name are dropped.
     */
    fun observeDeviceMeshName(deviceMac: MacAddress, commissionedOnly: Boolean): Flow<String?> {
        return observeDeviceLocation(deviceMac, commissionedOnly).map {
            it?.meshName
        }.distinctUntilChanged()
    }

    /**
     * Refreshes locations first, then reads the record. A fetch error is returned unchanged; a
     * successful fetch without the record becomes DeviceDoesNotExist.
     */
    override suspend fun fetchDevice(deviceId: DeviceId): Result<DeviceModel, GEError> {
        val fetched = locationService.fetch().map {
            deviceRepository.get(deviceId)
        }
        // A missing device is reported as an error
        val result: Result<DeviceModel, GEError> = when (fetched) {
            is Ok -> if (fetched.value != null) {
                Ok(fetched.value!!)
            } else {
                Err(GEError(GEErrorCode.DeviceDoesNotExist))
            }
            is Err -> fetched
        }
        trace.d(FetchDeviceLogMessage(deviceId, result))
        return result
    }

    /**
     * Only DeviceFilter.All and HasLocationId subtypes are accepted; any other filter throws
     * IllegalArgumentException before anything is fetched. On success the repository is read with
     * the same filter, and on failure the fetch error is returned without reading it.
     */
    override suspend fun fetchDevices(filter: DeviceFilter): Result<List<DeviceModel>, GEError> {
        // First ensure the locations are up to date
        val locationFetchResult: Result<Any?, GEError> = when(filter) {
            DeviceFilter.All -> {
                locationService.fetch()
            }
            is DeviceFilter.HasLocationId -> {
                locationService.fetch(locationId = (filter as DeviceFilter.HasLocationId).locationId)
            }
            else -> throw IllegalArgumentException("Unexpected value: $filter")
        }
        val result = locationFetchResult.map {
            deviceRepository.get(filter)
        }
        trace.d(FetchDevicesLogMessage(filter, result))
        return result
    }

    /**
     * Reads local data only; each emission is trace-logged with its filter.
     */
    override fun observeDevices(filter: DeviceFilter): Flow<List<DeviceModel>> {
        return deviceRepository.observe(filter)
            .onEach {
                trace.d {
                    "observe(filter=$filter) -> $it"
                }
            }
    }

    /**
     * Reads the repository without fetching, so results can be stale until a fetch runs.
     */
    override suspend fun getDevices(filter: DeviceFilter): List<DeviceModel> {
        val devices = deviceRepository.get(filter)

        trace.d {
            "get(filter=$filter) -> $devices"
        }
        return devices
    }

    override suspend fun getDevice(locationId: LocationId, meshAddress: MeshAddress): DeviceModel? {
        val device = deviceRepository.get(locationId, meshAddress)

        trace.d {
            "get(meshAddress=$meshAddress) -> $device"
        }
        return device
    }

    override suspend fun getDevice(deviceId: DeviceId): DeviceModel? {
        val device = deviceRepository.get(deviceId)
        trace.d { "getDevice $deviceId: $device" }
        return device
    }

    /**
     * The trace message logs the flow object once when observe is called, not each value.
     * filterNotNull means a deleted device stops producing values rather than emitting null.
     */
    override fun observeDevice(deviceId: DeviceId): Flow<DeviceModel> {
        return deviceRepository.observe(deviceId).also {
            trace.d { "observeDevice $deviceId: $it" }
        }.filterNotNull()
    }

    /**
     * The mesh address and controller are resolved first, while cancellation can still apply.
     * getDeviceController throws DeviceNotFoundException when no manager can be obtained for the
     * main element; the address may be null when neither an assignment nor a record exists.
     */
    override suspend fun deleteDevice(
        locationId: LocationId, deviceId: DeviceId, allowDeleteUnreachable: Boolean
    ): Result<Unit, GEError> = run {
        log.i("Deleting device $deviceId...")
        val deviceIdMeshAddress = lookupMeshAddress(deviceId.mainDeviceId)

        val deviceIdController = getDeviceController(deviceId.mainDeviceId)

        // The deletion runs to completion even if the caller is cancelled.
        withContext(NonCancellable) {
            deleteDeviceOperation(locationId, deviceId, deviceIdMeshAddress, deviceIdController)
        }
    }

    /**
     * Runs inside the location transaction: permission, name validation and name uniqueness are
     * checked against current data, any failure is thrown as GEError, and the renamed copy is
     * written into the snapshot.
     */
    override suspend fun renameDevice(
        locationId: LocationId, deviceId: DeviceId, newName: String
    ): Result<DeviceModel, GEError> = operationManager.transaction(locationId) { locationSnapshot ->
        // Check if current user has permission to rename devices
        val locationModel = locationService.getLocation(locationId)
            ?: throw GEError(GEErrorCode.LocationNotFound)
        if (!AccessLevel.checkPermission(locationModel.accessLevel, Permission.RENAME_DEVICE)) {
            log.e { "Rename failed - Permission Denied." }
            throw GEError(GEErrorCode.PermissionDenied)
        }

        // Validate field name
        val nameValidation = newName.validateGEName()
        if (nameValidation is Err) {
            throw GEError(GEErrorCode.FieldValidationError(nameValidation.error.message ?: ""))
        }

        // Get all devices to find if one exists with same name.
        val devices = deviceRepository.getForLocation(locationId)
        // The check covers every device in the location, the one being renamed included, so
        // submitting its current name also fails with EntityWithSameNameExist.
        if (devices.any { it.name == newName }) throw GEError(GEErrorCode.EntityWithSameNameExist)

        val device = locationSnapshot.getDevice(deviceId)
            ?: throw GEError(GEErrorCode.DeviceDoesNotExist)
        locationSnapshot.insertDevice(
            deviceModel = device.copy(name = newName)
        )
    }.map {
        // The result is re-read from the repository after the transaction, and toErrorIfNull maps
        // a missing record to DeviceDoesNotExist.
        deviceRepository.get(deviceId)
    }.toErrorIfNull {
        // This should not be null, we just renamed the device.
        GEError(GEErrorCode.DeviceDoesNotExist)
    }

    /**
     * The cast holds because deviceManagerMap only stores DeviceManagerImpl;
     * DeviceNotFoundException is thrown when no manager can be obtained.
     */
    override suspend fun getDeviceStateManager(deviceId: DeviceId): DeviceStateManager {
        return (getDeviceManager(deviceId.mac) as DeviceManagerImpl).getDeviceStateManager(deviceId)
    }

    override suspend fun getDeviceStateManagerOrNull(deviceId: DeviceId): DeviceStateManager? {
        // Null when the device has neither a manager nor a record; if a record exists a manager
        // may be created as a side effect.
        return getDeviceManagerInternal(deviceId.mac)?.getDeviceStateManager(deviceId)
    }



    /**
     * One observer per element, started when the manager is created and running in the service
     * scope. Each non-null firmware version is copied into the stored model through updateDevice,
     * which returns Err LocationNotFound for devices without a commissioned location.
     */
    private fun initDeviceStateObservers(
        deviceId: DeviceId,
        deviceStateManager: DeviceStateManager,
    ) {
        // Update FW version on firmware changes
        deviceStateManager.observeFirmwareVersion()
                          .filterNotNull()
                          .onEach { firmwareVersion: FirmwareVersion ->
                              updateDevice(deviceId) { device: DeviceModel ->
                                  device.copy(firmwareVersion = firmwareVersion)
                              }
                          }
                          .launchIn(coroutineScope)
    }

    /**
     * Returns the [BleProxyManager] whose mesh name equals [meshName].
     */
    public suspend fun getBleProxyManager(meshName: String): BleProxyManager =
        bleProxyManagerMapMutex.withLock {
            // Runs under bleProxyManagerMapMutex; an empty name throws IllegalArgumentException
            // before the map is read.
            require(meshName.isNotEmpty()) { "meshName is empty" }
            // It may happen that meshName won't be found in the map, we should create a new manager
            // with locationId equal to the location that has this meshName
            bleProxyManagerMap[meshName]
                ?: run {
                    // A name that no location uses still gets a manager, with a null locationId.
                    // The return leaves the whole function from inside withLock after the new
                    // manager has been stored.
                    val locationId: LocationId? = locationService.getLocationByMeshName(meshName)?.id
                    return BleProxyManager(meshName, locationId, this)
                        .also {
                            bleProxyManagerMap[meshName] = it
                        }
                }
        }

    /**
     * Keyed by mesh name, not id: if a manager already exists for this location's mesh name it is
     * returned, even if it was created with another or a null locationId. A missing location
     * throws IllegalStateException before the lock is taken.
     */
    public suspend fun getBleProxyManager(locationId: LocationId): BleProxyManager {
        val location = locationService.getLocation(locationId)
                       ?: error("Location $locationId not found")
        return bleProxyManagerMapMutex.withLock {
            bleProxyManagerMap.getOrPut(location.meshName) {
                BleProxyManager(location.meshName, locationId, this)
            }
        }
    }

    /**
     * Returns [WifiProxyManager] for the given [locationId].
     */
    public suspend fun getWifiProxyManager(locationId: LocationId): WifiProxyManager? =
        wifiProxyManagerMapMutex.withLock {
            // Returns null for an unknown location and caches nothing. Otherwise the manager is
            // created, stored and returned straight out of the function by the non-local return
            // inside withLock.
            val manager = wifiProxyManagerMap.getOrPut(locationId) {
                val location = locationService.getLocation(locationId)
                    ?: return null

                return createWifiProxyManager(location)
                    .also {
                        wifiProxyManagerMap[locationId] = it
                    }
            }

            manager
        }

    /**
     * Returns [WifiProxyManager] for the given [location].
     */
    public suspend fun getWifiProxyManager(location: LocationModel): WifiProxyManager =
        wifiProxyManagerMapMutex.withLock {
            // Never null: a missing entry is created from the given model. The hub or peer kind is
            // fixed at creation and kept for later calls, even if the location's hub status
            // changes.
            val manager = wifiProxyManagerMap.getOrPut(location.id) {
                createWifiProxyManager(location)
            }

            manager
        }

    private fun createWifiProxyManager(location: LocationModel): WifiProxyManager {
        // Hub locations get WifiHubProxyManager; all others get WifiPeerProxyManager, which also
        // listens to xlinkEventManager.
        val manager = if (location.isHub()) {
            WifiHubProxyManager(
                locationId = location.id,
                deviceService = this,
                userLocationProvider = userLocationProvider
            )
        } else WifiPeerProxyManager(location.id, this, xlinkEventManager)
        return manager
    }

    /**
     * Reads the location's devices without fetching and filters them in memory.
     */
    public override suspend fun getDevices(
        locationId: LocationId,
        predicate: (DeviceModel) -> Boolean,
    ): List<DeviceModel> =
        getDevices(DeviceFilter.Location(locationId))
            .filter(predicate)


    /**
     * Uses ConnectionType.ROUTING; the element id selects which element's controller is returned.
     * DeviceNotFoundException is thrown when no manager exists.
     */
    override suspend fun getDeviceController(
        deviceId: DeviceId
    ): DeviceController =
        getDeviceManager(deviceId.mac).getDeviceController(deviceId.elementId, ConnectionType.ROUTING)

    override suspend fun <T : DeviceController> getDeviceController(
        deviceId: DeviceId,
        connectionType: ConnectionType
    ): T =
        getDeviceManager(deviceId.mac).getDeviceController(deviceId.elementId, connectionType)

    /**
     * The OrNull only covers a missing controller; a device without manager or record still throws
     * DeviceNotFoundException from getDeviceManager.
     */
    override suspend fun <T : DeviceController> getDeviceControllerOrNull(
        deviceId: DeviceId,
        connectionType: ConnectionType
    ): T? =
        getDeviceManager(deviceId.mac).getDeviceControllerOrNull(deviceId.elementId, connectionType)

    override suspend fun getDeviceDataPointManager(deviceId: DeviceId): DeviceDataPointManager {
        // Only element 0 is accepted; other elements throw IllegalStateException.
        check(deviceId.isMainDevice) { "Device elements are not supported" }
        return getDeviceManager(deviceId.mac).getDataPointManager()
    }

    override suspend fun getDeviceDataPointManagerOrNull(deviceId: DeviceId): DeviceDataPointManager? {
        // Same element rule; only a missing data point manager gives null.
        check(deviceId.isMainDevice) { "Device elements are not supported" }
        return getDeviceManager(deviceId.mac).getDataPointManagerOrNull()
    }

    /**
     * The location comes from the device with commissionedOnly false, so an assignment or
     * commissioning entry decides it; a device with no known location uses BLE. The manager is
     * built from deviceType when missing.
     */
    override suspend fun getUncommissionedDeviceController(
        deviceId: DeviceId,
        deviceType: DeviceType
    ): DeviceController {
        // Devices at a hub location are reached through the Wi-Fi proxy, all others over BLE.
        val connectionType = if (getDeviceLocation(deviceId = deviceId, commissionedOnly = false)?.isHub() == true) {
            ConnectionType.WIFI_PROXY
        } else {
            ConnectionType.BLE
        }
        val controller =getDeviceManager(
            deviceMac = deviceId.mac,
            deviceType = deviceType
        ).getDeviceController<DeviceController>(
            deviceId = deviceId,
            connectionType = connectionType
        )
        return controller
    }

    override suspend fun getUncommissionedDeviceController(
        locationId: LocationId,
        deviceId: DeviceId,
        deviceType: DeviceType
    ): DeviceController {
        // Same as the overload above, except the location is given explicitly; an unknown location
        // uses BLE.
        val connectionType = if (locationService.getLocation(locationId)?.isHub() == true) {
            ConnectionType.WIFI_PROXY
        } else {
            ConnectionType.BLE
        }
        return getDeviceManager(
            deviceMac = deviceId.mac,
            deviceType = deviceType
        ).getDeviceController(
            deviceId = deviceId,
            connectionType = connectionType
        )
    }
    /**
     * Fetches the location once, turning a fetch error into an exception in the flow, then picks
     * by hub status: hub locations ignore connectionType and scan through the hub, others take the
     * BLE path. flatMapConcat is enough because the outer flow emits exactly once.
     */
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
            if (location.isHub())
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
        // Only BLE is accepted here; any other type throws IllegalArgumentException as soon as the
        // flow is built.
        if (connectionType != ConnectionType.BLE)
            throw IllegalArgumentException("Unsupported connection type: $connectionType")

        val scanner = bleDeviceScanner

        // Scan results are filtered by predicate, and the initial empty list lets combine below
        // emit before the scanner's first result.
        val scanRecordsFlow = FindDevicesMapOne(scanner.findDevices(filter, 0, 1000*15), predicate)
            .onStart { emit(emptyList()) }
            .distinctUntilChanged()

        // Connected devices are taken with commissionedOnly false, so uncommissioned connections
        // are included before FindDevicesMapTwo applies filter and predicate.
        val connectedRecordsFlow = FindDevicesMapTwo(
            getConnectedDevicesFlow(connectionType, false).distinctUntilChanged(), filter, predicate
        )

        // Devices that drop out of the connected list stay listed for a while before they are removed.
        val keepLogger = Logging.getLogger(LOG_KEEP_ITEM_AFTER_DISAPPEAR_TAG).flag(false)
        // No dispatcher is given, so launched timers run on Dispatchers.Default; the scope is
        // cancelled in onCompletion, which stops any pending timers.
        val keepScope = CoroutineScope(EmptyCoroutineContext)
        val mutex = Mutex()
        // Records that left the connected list, each mapped to the 5 s timer that removes it. The
        // transform and the timers both touch the map, so every access holds mutex.
        val timers = LinkedHashMap<DeviceRecord, Job>()
        // scan pairs each list with the one before it; the first pair is two empty lists, which
        // produces an empty first emission.
        val connectedFlow = connectedRecordsFlow
            .scan(Pair(emptyList<DeviceRecord>(), emptyList<DeviceRecord>())) { (_, previous), current ->
                previous to current
            }
            .transformLatest { (previous, current) ->
                val kept = mutex.withLock {
                    // Records that are connected again lose their pending timer and are no longer
                    // kept.
                    current.forEach { timers.remove(it)?.cancel() }
                    // Example: previous [A, B], current [A] gives B a fresh 5 s timer and emits
                    // [A, B]; without a new list for 5 s, [A] follows. A new list cancels that
                    // pending delay, while B's timer still decides whether B is listed.
                    previous.filterNot(current::contains).forEach { item ->
                        timers[item]?.cancel()
                        timers[item] = keepScope.launch {
                            delay(5000L)
                            mutex.withLock { timers.remove(item) }
                        }
                    }
                    // Current records had their timers removed above, so kept never overlaps
                    // current and the sum below has no duplicates from this step.
                    timers.keys.toList()
                }
                emit(current + kept)
                if (kept.isNotEmpty()) {
                    delay(5000L)
                    emit(current)
                }
            }
            .onEach { keepLogger.i("Items: $it") }
            .onCompletion { keepScope.cancel() }

        // Latest values from both sides are combined; FindDevicesDedupe receives connected records
        // as knownDevices and scan results as scanningDevices, and repeats of the same result are
        // suppressed.
        return combine(
            scanRecordsFlow,
            connectedFlow
        ) { scanRecords, connected ->
            FindDevicesDedupe()(knownDevices = connected, scanningDevices = scanRecords)
        }.distinctUntilChanged()
    }

    private fun findHubDevices(
        locationId: LocationId,
        filter: DeviceScanner.Filter,
        predicate: (DeviceRecord) -> Boolean
    ): Flow<List<DeviceRecord>> {
        // A new HubDeviceScanner is created for each call; results are filtered by predicate and
        // start with an empty list.
        return FindHubDevicesMapOne(HubDeviceScanner(this, meshDataProvider).findDevices(locationId, filter), predicate)
            .onStart { emit(emptyList()) }
            .distinctUntilChanged()
    }

    /**
     * Collects each location's mac value into a set; MeshDataProviderImpl.isKnownMeshName tests
     * names against it.
     */
    private suspend fun knownMeshNames(): ArraySet<String> {
        return locationService.getLocations()
            .map(LocationModel::mac)
            .toArraySet()
    }

    /**
     * Keeps records on the given mesh whose type can act as a BLE proxy and whose MAC has a stored
     * main-element record. It waits up to 15 s for scan records and returns an empty list when
     * none arrive.
     */
    private suspend fun getMeshScanRecords(meshName: String): List<DeviceScanRecord> {
        val records = getRecentDeviceScanRecords() ?: return emptyList<DeviceScanRecord>()
        return records.filter {
            val canActAsProxy = Capability.CanActAsBLEProxy in it.deviceType.capabilities
            (it.meshName == meshName) && canActAsProxy && (getDevice(DeviceId.main(it.mac)) != null)
        }
    }

    /**
     * True when at least one such proxy-capable, stored device on the mesh is single-chip.
     */
    suspend fun isMeshScanRecordsContainSingleChipDevices(meshName: String): Boolean {
        return getMeshScanRecords(meshName)
            .any { it.deviceType.isSingleChip }
    }

    /**
     * Single-chip devices are preferred. Example: [A single-chip, B not] returns [A]; [B] alone
     * returns [B]; no records returns an empty list.
     */
    suspend fun getMeshProxyCandidateScanRecords(meshName: String): List<DeviceScanRecord> {
        return getMeshScanRecords(meshName)
            .let { all ->
                val filtered = all.filter { it.deviceType.isSingleChip }
                filtered.ifEmpty { all }
            }
    }



    /**
     * Replaces any assignment for the same location at that address and appends the new one; other
     * locations' assignments at that address stay. Example: address X holding [L1/A, L2/B],
     * putting L1/C gives [L2/B, L1/C]. The map is copied, not edited, so each write publishes a
     * new StateFlow value.
     */
    fun putAddressAssignment(deviceMac: MacAddress, locationId: LocationId, address: MeshAddress, deviceType: DeviceType) {
        synchronized(addressAssignmentsStateFlow) {
            log.v("putAddressAssignment(): $deviceMac / $deviceType -> $address @ $locationId")
            val oldMap = addressAssignmentsStateFlow.value
            val newMap = ArrayMap<MeshAddress, List<AddressAssignment>>()
            newMap.putAll(oldMap)
            val curList = newMap[address]
            val newList = if (curList == null) mutableListOf() else curList.filter { it.locationId != locationId }
                .toMutableList()
            newList.add(AddressAssignment(locationId, deviceMac, address, deviceType))
            newMap[address] = newList
            addressAssignmentsStateFlow.value = newMap
        }
    }

    /**
     * Removes the MAC from every address list; lists that become empty stay in the map under their
     * address.
     */
    fun removeAddressAssignments(deviceMac: MacAddress) {
        synchronized(addressAssignmentsStateFlow) {
            log.v("removeAddressAssignments(): $deviceMac")
            val oldMap = addressAssignmentsStateFlow.value
            val newMap = ArrayMap<MeshAddress, List<AddressAssignment>>()
            newMap.putAll(oldMap)
            for (e in newMap.entries) {
                e.setValue(e.value.filter { it.mac != deviceMac })
            }
            addressAssignmentsStateFlow.value = newMap
        }
    }

    /**
     * Follows the assignment stream for one MAC; used by observeDeviceLocationId.
     */
    private fun observeAddressAssignment(deviceMac: MacAddress): Flow<AddressAssignment?> {
        return AddressAssignmentFlow(addressAssignmentsStateFlow, this, deviceMac)
    }

    /**
     * Searches every address list and returns the first match in the map's iteration order; a MAC
     * assigned at several addresses yields only one of them.
     */
    internal fun getAddressAssignment(deviceMac: MacAddress): AddressAssignment? {
        synchronized(addressAssignmentsStateFlow) {
            val addressAssignmentMap = addressAssignmentsStateFlow.value
            return addressAssignmentMap.entries.firstNotNullOfOrNull { it.value.find { it.mac == deviceMac } }
        }
    }

    /**
     * Assignments win over records. Example: an assignment at a device address, asked for element
     * 2, returns that address with element 2. Without either source DeviceNotFoundException is
     * thrown.
     */
    suspend fun getMeshAddress(deviceId: DeviceId): MeshAddress {
        val assignment = getAddressAssignment(deviceId.mac)
        if (assignment != null) return assignment.address.withElement(deviceId.elementId)
        val device = getDevice(deviceId) ?: throw DeviceNotFoundException("Device not found ${deviceId}")
        return device.meshAddress
    }

    /**
     * Same order as getMeshAddress, but returns null instead of throwing.
     */
    suspend fun lookupMeshAddress(deviceId: DeviceId): MeshAddress? {
        val assignment = getAddressAssignment(deviceId.mac)
        if (assignment != null) return assignment.address.withElement(deviceId.elementId)
        val device = getDevice(deviceId)
        return device?.meshAddress
    }

    /**
     * Order is assignment, then existing or newly created manager, then stored record; the manager
     * step may create a manager when a record exists.
     */
    suspend fun lookupDeviceType(deviceId: DeviceId): DeviceType? {
        val assignment = getAddressAssignment(deviceId.mac)
        if (assignment != null) return assignment.deviceType

        val
                managerDeviceType = getDeviceManagerInternal(deviceId.mac)?.deviceType
        if (managerDeviceType != null) return managerDeviceType

        return getDevice(deviceId)?.type
    }

    /**
     * Looks only under the exact address key and lets predicate choose among the locations'
     * assignments there.
     */
    private fun getAddressAssignment(
        deviceAddress: MeshAddress,
        predicate: (AddressAssignment) -> Boolean
    ): AddressAssignment? {
        val addressAssignments = synchronized(addressAssignmentsStateFlow) {
            addressAssignmentsStateFlow.value[deviceAddress]
        }
        if (addressAssignments.isNullOrEmpty()) return null
        return addressAssignments.find(predicate)
    }

    /**
     * First looks for an assignment held by the proxy itself at that exact address, returning the
     * proxy's MAC with the address's element. Otherwise it falls back to the proxy's location
     * (record, assignment or commissioning entry) and resolves the address there; a non-device
     * address throws IllegalArgumentException.
     */
    private suspend fun lookupDeviceId(proxyDeviceMac: MacAddress, deviceAddress: MeshAddress): DeviceId? {
        require(deviceAddress.isDevice) { "$deviceAddress is not a device" }
        val addressAssignment = getAddressAssignment(deviceAddress) { it.mac == proxyDeviceMac }
        if (addressAssignment != null) return DeviceId(addressAssignment.mac, deviceAddress.deviceElementId)
        val locationId = getDeviceLocationId(proxyDeviceMac, false) ?: return null
        return lookupDeviceId(locationId, deviceAddress)
    }

    /**
     * Assignments are keyed by main-device address, so the element part is dropped for the lookup
     * and put back from deviceAddress; without an assignment the stored record at that address is
     * used.
     */
    suspend fun lookupDeviceId(locationId: LocationId, deviceAddress: MeshAddress): DeviceId? {
        require(deviceAddress.isDevice) { "$deviceAddress is not a device" }
        val addressAssignment = getAddressAssignment(deviceAddress.mainDevice) { it.locationId == locationId }
        if (addressAssignment != null) return DeviceId(addressAssignment.mac, deviceAddress.deviceElementId)
        val device = lookupDevice(locationId, deviceAddress) ?: return null
        return device.id
    }

    override suspend fun lookupDevice(locationId: LocationId, address: MeshAddress): DeviceModel? {
        // Only device addresses are accepted; group or broadcast addresses throw
        // IllegalArgumentException.
        require(address.isDevice) { "$address is not a device" }
        return deviceRepository.get(locationId, address)
    }

    /**
     * The default mesh name throws IllegalArgumentException. One flow per mesh name is created
     * lazily; with no replay, items emitted while nobody collects are not kept.
     */
    private fun getStatusNotificationFlow(mesh: String): MutableSharedFlow<StatusNotificationItem> {
        require(mesh != meshDataProvider.getDefaultMeshName()) { "Default mesh is not supported" }
        return synchronized(statusNotificationFlowMap) {
            statusNotificationFlowMap.getOrPut(mesh) {
                // Extra buffer for bursts of notifications
                MutableSharedFlow(extraBufferCapacity = 128)
            }
        }
    }

    fun observeStatusNotifications(mesh: String): Flow<StatusNotificationItem> {
        return getStatusNotificationFlow(mesh)
    }

    fun observeStatusNotifications(locationId: LocationId): Flow<StatusNotificationItem> {
        // Re-subscribes only when the mesh name changes; a missing location gives an empty stream
        // until it appears.
        return locationService.observeLocation(locationId).distinctUntilChangedBy { it?.meshName }.flatMapLatest {
            if (it == null) emptyFlow() else observeStatusNotifications(it.meshName)
        }
    }

    /**
     * Resolves the source device of a notification reported by deviceMac, publishes it on the mesh
     * stream of the reporting device's location, then routes it to state managers. A foreign
     * source that cannot be resolved drops the notification after a verbose log.
     */
    suspend fun onStatusNotificationReceived(
        deviceMac: MacAddress,
        notification: StatusNotification,
        connectionType: ConnectionType
    ) {
        val sourceLocation: LocationModel? = getDeviceLocation(deviceMac, commissionedOnly = false)
        val sourceAddress = notification.sourceAddress
        val sourceDeviceId: DeviceId
        // A self address means the reporting device itself; only the element index is taken from
        // the address.
        if (sourceAddress.isSelf) {
            sourceDeviceId = DeviceId(
                mac = deviceMac,
                elementId = sourceAddress.deviceElementId
            )
        } else {
            val deviceId: DeviceId? = if (sourceLocation != null) {
                lookupDeviceId(sourceLocation.id, sourceAddress)
            } else {
                // The device is not commissioned yet.
                lookupDeviceId(deviceMac, sourceAddress)
            }

            if (deviceId == null) {
                log.v("onStatusNotificationReceived: can't find source device id for $sourceAddress @ ${sourceLocation?.id}")
                return
            }

            sourceDeviceId = deviceId
        }

        // Publishing needs the reporting device's location for the mesh name; handling below runs
        // in both cases.
        if (sourceLocation != null) {
            val statusNotificationFlow = getStatusNotificationFlow(sourceLocation.meshName)
            val statusNotificationItem = StatusNotificationItem(
                notification = notification,
                deviceId = sourceDeviceId,
            )
            statusNotificationFlow.emit(statusNotificationItem)
        }

        handleDeviceNotification(
            deviceId = sourceDeviceId,
            notification = notification,
            connectionType = connectionType,
        )
    }

    private suspend fun handleDeviceNotification(
        deviceId: DeviceId,
        notification: StatusNotification,
        connectionType: ConnectionType
    ) {
        // Explicitly emits MeshState instances to target State Managers.
        when (notification.type) {
            // Mesh status carries states for many devices, so each state is resolved and routed
            // separately.
            StatusNotification.Type.MESH_STATUS -> {
                handleMeshStates(
                    proxyDeviceId = deviceId,
                    states = (notification as MeshStatusNotification).states,
                    connectionType = connectionType
                )
            }

            // Switch settings are handed to the state manager first, then processed further
            // in the background.
            StatusNotification.Type.SWITCH_SETTINGS -> {
                // Assume we have an existing DeviceStateManager
                getDeviceStateManager(deviceId).handleDeviceNotification(notification)

                // Launched in the service scope, so the caller does not wait for
                // applyStatusNotification.
                coroutineScope.launch {
                    applyStatusNotification(deviceId, notification)
                }
            }

            else -> {
                // Same rule: the source device must resolve to a manager or getDeviceStateManager
                // throws.
                getDeviceStateManager(deviceId).handleDeviceNotification(
                    notification = notification,
                )
            }
        }
    }

    /**
     * A commissioned proxy resolves addresses within its location; otherwise each state is
     * resolved relative to the proxy, through its own assignment or its uncommissioned location.
     */
    private suspend fun handleMeshStates(
        proxyDeviceId: DeviceId,
        states: List<MeshState>,
        connectionType: ConnectionType
    ) {
        val proxyDeviceLocationId = getDeviceLocationId(proxyDeviceId, commissionedOnly = true)
        if (proxyDeviceLocationId != null) {
            handleMeshStates(
                locationId = proxyDeviceLocationId,
                meshStates = states,
                connectionType = connectionType
            )
            return
        }

        // The device is not yet commissioned.
        states.forEach { state ->
            val deviceAddress = state.deviceAddress
            if (deviceAddress.isDevice) {
                val deviceId = lookupDeviceId(
                    proxyDeviceMac = proxyDeviceId.mac,
                    deviceAddress = deviceAddress,
                ) ?: return@forEach

                // States for devices that resolve to no manager or record are dropped;
                // getDeviceStateManagerOrNull may create a manager when a record exists.
                val deviceStateManager = getDeviceStateManagerOrNull(deviceId)
                if (deviceStateManager != null) {
                    deviceStateManager.handleMeshState(meshState = state)
                }
            } else {
                log.e("Mesh state has illegal device address: $state")
            }
        }
    }



    /**
     * Each state is resolved independently; the return@forEach skips only the state whose device
     * id cannot be resolved, and non-device addresses are logged and skipped.
     */
    private suspend fun handleMeshStates(locationId: LocationId, meshStates: List<MeshState>, connectionType: ConnectionType) {
        meshStates.forEach { meshState ->
            val deviceAddress = meshState.deviceAddress
            when {
                deviceAddress.isDevice -> {
                    val deviceId = lookupDeviceId(locationId, deviceAddress) ?: return@forEach
                    getDeviceStateManagerOrNull(deviceId)?.handleMeshState(meshState)
                }
                else -> log.e("Mesh state has illegal device address: $meshState")
            }
        }
    }

    /**
     * Needs a commissioned location and returns Err LocationNotFound without logging otherwise.
     * The edit runs as UpdateDeviceAction in that location's transaction, and transaction failures
     * are logged before being returned.
     */
    override suspend fun updateDevice(
        deviceId: DeviceId,
        action: (DeviceModel) -> DeviceModel?,
    ): Result<DeviceModel, GEError> {
        val location = getDeviceLocation(deviceId, true) ?: return Err(GEError(GEErrorCode.LocationNotFound))
        return operationManager.transaction(location.id) { transaction -> UpdateDeviceAction(deviceId, action)(transaction) }
            .onFailure { error -> log.e(error, "Can't update device model: id = $deviceId") }
    }

    /**
     * Find a list of mesh addresses that precisely matches the given deviceIds.
     *
     * The broadcast address is used if all devices of the location are given. Otherwise group and subgroup addresses
     * are used where possible, and the remaining devices are addressed by their unicast addresses.
     *
     * @return A list of mesh addresses covering all deviceIds.
     */
    private suspend fun groupDestinations(
        locationId: LocationId,
        deviceIds: Collection<DeviceId>,
        supportsBroadcast: Boolean = true
    ): List<MeshAddress> {
        // An empty collection throws IllegalArgumentException.
        require(deviceIds.isNotEmpty()) { "deviceIds is empty" }

        // Get a list of devices and check if they are all owned by the same location.
        val locationDeviceModels = getDevices(DeviceFilter.Location(locationId))
        // A location without devices gives an empty list, which sendMulticastCommand turns into an
        // error.
        if (locationDeviceModels.isEmpty()) {
            return emptyList()
        }
        val locationDeviceIds = locationDeviceModels.map { it.id }
        // Any id outside the location throws IllegalArgumentException.
        require(locationDeviceIds.containsAll(deviceIds)) { "All devices must be from the same location" }

        // Check if broadcast mesh address can be used.
        if (locationDeviceIds.size == deviceIds.size && supportsBroadcast) {
            // Example: a location with 4 devices, all 4 ids requested and broadcast supported
            // gives just BROADCAST.
            return listOf(MeshAddress.BROADCAST)
        }

        // Copied into an ArraySet so removals below do not touch the caller's collection and
        // duplicate ids collapse.
        val deviceIds = ArraySet(deviceIds)
        val result = mutableListOf<MeshAddress>()
        val groupModels = groupService.getAllGroups(locationId)
        // Can we find groups and subgroups without a remainder?
        for (groupModel in groupModels) {
            val groupDeviceIds = getDevices(DeviceFilter.GroupAndSubgroups(groupModel.id)).map { it.id }
            // A group is used only when every one of its devices, subgroups included, is
            // requested. Example: requesting {A, B, C} with group G = {A, B} adds G's address and
            // leaves {C}.
            if (groupDeviceIds.isNotEmpty() && deviceIds.containsAll(groupDeviceIds)) {
                result += groupModel.meshAddress
                deviceIds -= groupDeviceIds
                if (deviceIds.isEmpty()) {
                    return result
                }
            }
        }
        // Alternatively, can we try subgroups without groups?
        for (groupModel in groupModels) {
            // Second pass over the subgroups of every group. Subgroups whose devices were already
            // covered by a chosen group fail containsAll, so no device is addressed twice.
            val subgroups = groupService.getAllSubgroups(groupModel.id)
            for (subgroupModel in subgroups) {
                val subgroupDeviceIds = getDevices(DeviceFilter.Subgroup(subgroupModel.id)).map { it.id }
                if (subgroupDeviceIds.isNotEmpty() && deviceIds.containsAll(subgroupDeviceIds)) {
                    result += subgroupModel.meshAddress
                    deviceIds -= subgroupDeviceIds
                    if (deviceIds.isEmpty()) {
                        return result
                    }
                }
            }
        }
        // When we are here, we could not fully cover all deviceIds with groups or subgroups - fill with single devices.
        for (deviceId in deviceIds) {
            // Remaining devices get unicast addresses; getMeshAddress throws
            // DeviceNotFoundException for a device with neither assignment nor record.
            result += getMeshAddress(deviceId)
        }
        return result
    }


    override suspend fun <T> sendMulticastCommand(
        command: DeviceCommand<T, *>,
        deviceIds: Collection<DeviceId>
    ): Result<Flow<T>, DeviceCommandException> {
        // An empty collection throws IllegalArgumentException instead of returning Err.
        if (deviceIds.isEmpty()) throw IllegalArgumentException("deviceIds is empty")

        val firstDeviceId = deviceIds.first()
        // The first id's record decides the location for all ids; a missing record returns Err.
        val main = deviceRepository.get(firstDeviceId) ?: return Err(DeviceCommandException("Device not found"))

        // A single device is sent the command through its own routing controller, addressed to
        // itself via MeshAddress.self with its element id.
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

            // groupDestinations can throw IllegalArgumentException when ids belong to other
            // locations.
            val destinations = groupDestinations(location.id, deviceIds, supportsBroadcast)
            if (destinations.isEmpty()) return Err(DeviceCommandException("There is no destination"))

            // One proxy controller carries all destinations; see getBestProxyDeviceController for
            // the order.
            val source = getBestProxyDeviceController(location) ?: kotlin.run {
                return Err(DeviceCommandException("No proxy available"))
            }

            val flows = destinations.mapIndexedNotNull { sequence, destination ->
                val command = if (destinations.size == 1) command else command.duplicate(sequence + 1)
                // A failed send is logged and get() returns null, so mapIndexedNotNull drops it;
                // the call only fails when every destination fails.
                val flow = source.sendMulticastCommand(command, destination).onFailure {
                    log.e(it, "Can't send command to $destination")
                }.get()

                flow
            }

            if (flows.isEmpty()) return Err(DeviceCommandException("Can't send multicast command"))

            // Results from all destinations are merged into one flow.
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
        // The command goes to the main element; getUncommissionedDeviceController picks WIFI_PROXY
        // or BLE from the device's location.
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
        // For single-chip devices without a record, manual OTA mode is set first; its failure ends
        // setWifi with a WifiException carrying the message and cause, and the credentials are not
        // sent.
        disableOtaAutoMode(mac, deviceType).onFailure { return Err(WifiException(it.message.orEmpty(), it)) }

        return deviceWifiConnectionManager.setWifi(mac, deviceType, ssid, key)
    }

    // Single-chip devices not yet known to the system are switched to manual OTA mode
    private suspend fun disableOtaAutoMode(mac: MacAddress, deviceType: DeviceType): Result<Unit, DeviceCommandException> {
        if (deviceType.isSingleChip && getDevice(DeviceId.main(mac)) == null) {
            return setWifiOtaMode(mac, deviceType, OtaMode.MANUAL)
        }
        return Ok(Unit)
    }


    override suspend fun <T> sendBroadcastCommand(
        command: DeviceCommand<T, *>,
        locationId: LocationId
    ): Result<Flow<T>, DeviceCommandException> {

        // Unlike sendMulticastCommand, command.supportsBroadcast is not consulted; the command
        // always goes to BROADCAST.
        val location = locationService.getLocation(locationId)
            ?: return Err(DeviceCommandException("Location not found"))

        val proxyDeviceController = getBestProxyDeviceController(location)
            ?: return Err(DeviceCommandException("No proxy available"))

        return proxyDeviceController.sendMulticastCommand(command, MeshAddress.BROADCAST)
    }

    /**
     * Order: a connected BLE proxy's controller, then the Wi-Fi proxy's controller, then the BLE
     * proxy's controller whatever its connection state; null when none exists.
     */
    private suspend fun getBestProxyDeviceController(
        location: LocationModel
    ): DeviceController? {

        // The BLE proxy manager is looked up by location.mac, which getBleProxyManager treats as
        // the mesh name key.
        val bleProxyManager = getBleProxyManager(location.mac)
        // first() suspends until the manager's connection state flow emits.
        val connectionState = bleProxyManager.observeConnectionState().first()

        // A null state counts as not connected.
        if (connectionState?.isConnected(commissionedOnly = false) == true) {
            val controller = bleProxyManager.getProxyDeviceController()
            if (controller != null) {
                return controller
            }
        }

        val wifiProxyManager = getWifiProxyManager(location)
        val wifiManagerController = wifiProxyManager.getProxyDeviceController()
        if (wifiManagerController != null) {
            return wifiManagerController
        }

        // Last resort: the BLE proxy's controller even though its connection state was not
        // connected above.
        val bleManagerController = bleProxyManager.getProxyDeviceController()
        if (bleManagerController != null) {
            return bleManagerController
        }
        return null
    }

    /**
     * Commissioned devices get the mesh stream filtered for this device; others fall back to their
     * BLE controller's own stream. getDeviceControllerOrNull still throws DeviceNotFoundException
     * when no manager can be obtained.
     */
    fun observeStatusNotifications(deviceId: DeviceId): Flow<StatusNotification> {
        return observeDeviceMeshName(deviceId.mac, commissionedOnly = true)
            .flatMapLatest { meshName ->
                if (meshName != null) {
                    StatusNotifications(StatusItemsForDevice(observeStatusNotifications(meshName), deviceId))
                } else {
                    getDeviceControllerOrNull<BleDeviceController>(deviceId, ConnectionType.BLE)?.statusNotificationFlow
                        ?: emptyFlow()
                }
            }
    }

    // hub logic

    private val hubDeviceControllerMapMutex: Mutex = Mutex()
    /**
     * Cached per location. The Ok wrapper tells a cached null (a location without hub) apart from
     * a missing entry, so a non-hub location is answered from the cache afterwards.
     */
    private val hubDeviceControllerMap: ArrayMap<LocationId, Ok<HubDeviceController?>> = ArrayMap()

    /**
     * Gets a hub device controller.
     *
     * @param locationId the location's ID
     * @param throwIfLocationAbsent if true, throws if no location was found
     * @return a hub device controller, or null if no hub is available for that location
     */
    override suspend fun getHubDeviceController(
        locationId: LocationId,
        throwIfLocationAbsent: Boolean
    ): HubDeviceController? {
        // The lookup runs while holding the mutex, so callers for any location wait while
        // findHubDeviceManager polls for up to about 10 s. LocationNotFoundException is not
        // cached; an IllegalStateException when the hub never appears propagates and nothing is
        // cached.
        try {
            hubDeviceControllerMapMutex.withLock {
                val entry = hubDeviceControllerMap[locationId]
                if (entry != null) {
                    return entry.value
                } else {
                    val hubDeviceManager = findHubDeviceManager(locationId)
                    // The hub's main controller on WIFI is cast to HubDeviceController.
                    val hubDeviceController = hubDeviceManager?.getMainDeviceController(
                        connectionType = ConnectionType.WIFI
                    ) as HubDeviceController?
                    // A missing hub is cached as well
                    hubDeviceControllerMap[locationId] = Ok(hubDeviceController)
                    return hubDeviceController
                }
            }
        } catch (e: LocationNotFoundException) {
            if (throwIfLocationAbsent) {
                throw e
            }
            return null
        }
    }

    /**
     * Gets the currently set standalone devices, possibly missing out on
     * recent changes.
     */
    override suspend fun getStandaloneDevices(
        filter: DeviceFilter
    ): List<StandaloneDeviceModel> {
        // Reads the repository without fetching.
        return standaloneDeviceRepository.get(filter)
    }

    /**
     * Fetches the standalone devices.
     *
     * On success, reads the standalone devices from the repository.
     *
     * @param filter the filter to use for fetching and getting the standalone devices.
     * @return the standalone devices that matched the given filter, or [Err] on failure.
     */
    override suspend fun fetchStandaloneDevices(
        filter: DeviceFilter
    ): Result<List<StandaloneDeviceModel>, GEError> {
        // Same accepted filters as fetchDevices; other filters throw IllegalArgumentException
        // before fetching.
        val result = when (filter) {
            DeviceFilter.All -> locationService
                .fetch()
            is DeviceFilter.HasLocationId -> locationService
                .fetch(filter.locationId)
            else -> throw IllegalArgumentException("Unexpected value: $filter")
        }.map { standaloneDeviceRepository.get(filter) }

        trace.d { "fetchStandaloneDevices($filter): $result" }
        return result
    }

    override suspend fun deleteStandaloneDevice(id: StandaloneDeviceId): Result<Unit, GEError> {
        // An unknown id returns Err DeviceDoesNotExist before anything else runs.
        val device = getStandaloneDevice(id) ?: return Err(GEError(GEErrorCode.DeviceDoesNotExist))
        val locationId = device.path.locationId
        // The unsubscribe and the delete operation run in that order even if the caller is
        // cancelled.
        return withContext(NonCancellable) {
            wifiDeviceService.unsubscribeDevice(WifiDeviceId(device.switchId), locationId)
            deleteStandaloneDeviceOperation(locationId, id)
        }
    }

    override suspend fun getStandaloneDevice(id: StandaloneDeviceId): StandaloneDeviceModel? {
        return standaloneDeviceRepository.get(id)
    }

    override suspend fun renameStandaloneDevice(id: StandaloneDeviceId, newName: String): Result<StandaloneDeviceModel, GEError> {
        val device = getStandaloneDevice(id) ?: return Err(GEError(GEErrorCode.DeviceDoesNotExist))
        val locationId = device.path.locationId
        val wifiDeviceId = WifiDeviceId(device.switchId)
        // The remote rename runs first; the local transaction only runs when it succeeds, and its
        // result is re-read from the repository.
        return wifiDeviceService.renameWifiDevice(wifiDeviceId, newName).andThen {
            operationManager.transaction(locationId) { snapshot ->
                renameStandaloneDeviceSnapshot(snapshot, locationId, newName, id)
            }
        }.map {
            // The return leaves renameStandaloneDevice itself with DeviceDoesNotExist when the
            // record is gone after the transaction.
            standaloneDeviceRepository.get(id) ?: return Err(GEError(GEErrorCode.DeviceDoesNotExist))
        }
    }

    override fun observeStandaloneDevices(filter: DeviceFilter): Flow<List<StandaloneDeviceModel>> {
        return standaloneDeviceRepository.observe(filter)
    }

    override fun observeStandaloneDevice(id: StandaloneDeviceId): Flow<StandaloneDeviceModel?> {
        return standaloneDeviceRepository.observe(id)
    }

    // Polls for the hub device of a hub location, 20 attempts 500 ms apart.
    private suspend fun findHubDeviceManager(locationId: LocationId): DeviceManager? {
        // A missing location throws LocationNotFoundException and a non-hub location returns null
        // at once; after the last attempt without a hub-type record in that location, error throws
        // IllegalStateException.
        val location = locationService.getLocation(locationId)
        if (location == null) {
            log.e("Can't find hub device manager - location not found")
            throw LocationNotFoundException("Location $locationId not found")
        }
        if (!location.isHub()) {
            return null
        }
        for (i in 0 until 20) {
            val deviceModel = deviceRepository.find { it.path.locationId == locationId && it.type.isHub() }
            if (deviceModel != null) {
                // Null here only if the record vanished between the find and the manager lookup.
                return getDeviceManagerInternal(deviceModel.mac)
            }
            delay(500)
        }
        error("Can't find hub device manager - device not found")
    }

    /**
     * Builds a controller for a hub without a stored record: an Xlink manager over an
     * UncommissionedHubHandle with the hub parser context. Nothing is added to deviceManagerMap,
     * so repeated calls create separate managers; an unknown or non-hub product id throws
     * DeviceNotFoundException.
     */
    fun createUncommissionedHubDeviceController(locationId: LocationId, xDevice: XDevice): HubDeviceControllerInternal {
        val deviceType = getHubDeviceType(xDevice.productId) ?: throw DeviceNotFoundException("Hub device type is unknown")
        val deviceManager = XlinkDeviceManager(
            deviceHandle = UncommissionedHubHandle(xDevice),
            deviceType = deviceType,
            xDeviceProvider = xDeviceProvider,
            xlinkAgentManager = xlinkAgentManager,
            xlinkEventManager = xlinkEventManager,
            notificationParserContext = HubStatusNotificationParserContext(locationId, deviceType),
        )
        val deviceId = DeviceId.main(xDevice.macAddress)
        return XlinkHubDeviceController(deviceId, deviceManager, meshDataProvider, hubManager)
    }

    private fun getHubDeviceType(productId: String): DeviceType? {
        // Unknown or non-hub product ids give null; only two hub product types are mapped, and any
        // other hub type throws IllegalStateException.
        val productType = ProductType.getById(productId)
        if (productType == null || !productType.isHub) {
            return null
        }
        return when (productType) {
            ProductType.CReach -> DeviceType.CReach
            ProductType.Sol -> DeviceType.SolGenIStandalone
            else -> error("Unexpected product type: $productType")
        }
    }

    // DeviceRequestCoordinator

    fun getRequestCoordinator(locationId: LocationId): DeviceRequestCoordinator {
        // One coordinator per location, created on first request and reused afterwards.
        return synchronized(requestCoordinatorMap) {
            requestCoordinatorMap[locationId] ?: DeviceRequestCoordinator(locationId, this, coroutineScope).also { newRequestCoordinator ->
                requestCoordinatorMap[locationId] = newRequestCoordinator
            }
        }
    }


    suspend fun getRequestCoordinatorOf(deviceId: DeviceId): DeviceRequestCoordinator? {
        // Only commissioned devices have a coordinator; others return null.
        val locationId = getDeviceLocationId(deviceId, commissionedOnly = true)
        return locationId?.let {
            getRequestCoordinator(it)
        }
    }

    fun observeDeviceDataFetchState(): StateFlow<DataFetchState> {
        return locationService.observeDataFetchState()
    }

    /**
     * One address handed to a device in a location. Equality covers all four fields, so re-putting
     * an identical assignment yields an equal map and no StateFlow emission.
     */
    data class AddressAssignment(
        val locationId: LocationId,
        val mac: MacAddress,
        val address: MeshAddress,
        val deviceType: DeviceType
    )

    inner class MeshDataProviderImpl : MeshDataProvider {
        /**
         * Name reported by getDefaultMeshName; getStatusNotificationFlow refuses it.
         */
        private val defaultMeshName = "telink_mesh1"
        /**
         * Hub credentials per location, filled from the hub query and kept for the life of the
         * service.
         */
        private val hubCredentialMap = ConcurrentHashMap<LocationId, MeshCredentials>()

        override fun getDefaultMeshName(): String = defaultMeshName
        /**
         * Compared against the set built by knownMeshNames, re-read from locationService on every
         * call.
         */
        override suspend fun isKnownMeshName(meshName: String): Boolean {
            return knownMeshNames().contains(meshName)
        }

        /**
         * Unknown location gives both fields null. Non-hub locations use the location's own data
         * unless a recent scan shows this MAC as a new device; hub locations query the hub once
         * and reuse the answer.
         */
        override suspend fun getMeshCredentials(
            deviceMac: MacAddress
        ): MeshCredentialsInfo {
            val location = getDeviceLocation(deviceMac, false)

            if (location == null) {
                return MeshCredentialsInfo(
                    null,
                    null
                )
            }

            if (!location.isHub()) {
                // Waits up to 15 s for scan records when tracking has not published any; a null
                // result skips the reset check.
                val scanRecord =
                    getRecentDeviceScanRecords()?.firstOrNull { it.mac == deviceMac }
                // A recent scan record marked new with this MAC means the stored device is not the
                // one advertising, so no credentials are returned and deviceWasReset is set.
                if (scanRecord != null && scanRecord.isNewDevice) {
                    return MeshCredentialsInfo(
                        null,
                        deviceWasReset = true
                    )
                }

                // The mesh name is location.mac uppercased and the password is meshPassword as a
                // string; deviceWasReset is false.
                return MeshCredentialsInfo(
                    MeshCredentials(
                        location.mac.uppercase(),
                        location.meshPassword.toString(),
                        null
                    ),
                    false

                )
            } else {
                // With allowDirectBleConnectionInHubLocation false, the lambda runs and throws
                // DeviceOperationException.
                check(GEManager.sdkConfig.allowDirectBleConnectionInHubLocation) {
                    throw DeviceOperationException("Direct BLE connection is not allowed in hub locations")
                }

                // Hub credentials are queried from the hub once and then cached per location.
                val cachedCredentials = hubCredentialMap[location.id]
                if (cachedCredentials != null) {
                    return MeshCredentialsInfo(
                        cachedCredentials,
                        null
                    )
                }

                // A location without hub device throws IllegalStateException from the check below.
                val hubDeviceController: HubDeviceController? =
                    getHubDeviceController(location.id)
                check(hubDeviceController != null) {
                    "hubDeviceController is null"
                }

                val hubMeshNameAndPasswordRes = hubDeviceController
                    .sendCommand(QueryHubMeshNameAndPasswordCommand())
                    .map { notification ->
                        MeshCredentials(
                            notification.meshName,
                            notification.meshPassword,
                            null
                        )
                    }

                return when (hubMeshNameAndPasswordRes) {
                    is Ok -> {
                        val credentials = hubMeshNameAndPasswordRes.value
                        // putIfAbsent keeps credentials stored by a concurrent call, so every
                        // caller returns the same cached value.
                        MeshCredentialsInfo(
                            hubCredentialMap.putIfAbsent(location.id, credentials) ?: credentials,
                            null
                        )
                    }

                    is Err -> {
                        // A failed query is not cached, so the next call queries the hub again.
                        throw DeviceOperationException(
                            "Can't get mesh credentials",
                            hubMeshNameAndPasswordRes.error
                        )
                    }
                }
            }


        }

        override suspend fun lookupMeshAddress(deviceId: DeviceId): MeshAddress? {
            return this@DeviceServiceDefault.lookupMeshAddress(deviceId)
        }

        /**
         * Empty for a proxy without a commissioned location; otherwise every stored device's
         * address in that location.
         */
        override suspend fun getAllDeviceAddresses(proxyDeviceId: DeviceId): List<MeshAddress> {
            val proxyDeviceLocationId =
                getDeviceLocationId(proxyDeviceId, commissionedOnly = true)
                    ?: return emptyList()

            val filter = DeviceFilter.Location(
                locationId = proxyDeviceLocationId
            )

            return getDevices(filter)
                .map { it.meshAddress }
        }

        /**
         * Matches groupId against each group's address, then that group's subgroups, returning the
         * first match. Example: groupId 3 matching a group returns devices of that group and its
         * subgroups; matching only a subgroup returns that subgroup's devices.
         */
        override suspend fun getGroupDeviceAddresses(proxyDeviceId: DeviceId, groupId: Int): List<MeshAddress>
        {
            val groupLocationId = getDeviceLocationId(proxyDeviceId, true) ?: return emptyList()
            var groups = groupService.getAllGroups(groupLocationId)
            for (group in groups)
            {
                if (group.meshAddress.groupId.toInt() == groupId)
                {
                    return getDevices(DeviceFilter.GroupAndSubgroups(group.id)).map { it.meshAddress }
                }
                else
                {
                    val subgroups = groupService.getAllSubgroups(group.id)
                    for (subgroup in subgroups)
                    {
                        if (subgroup.meshAddress.groupId.toInt() == groupId)
                        {
                            return getDevices(DeviceFilter.Subgroup(subgroup.id)).map { it.meshAddress }
                        }
                    }
                }
            }

            return emptyList()
        }

        /**
         * Same per-mesh stream as the service's observeStatusNotifications, so the default mesh
         * name throws IllegalArgumentException.
         */
        override fun observeStatusNotifications(mesh: String): Flow<StatusNotificationItem> = getStatusNotificationFlow(mesh)
    }

    /**
     * Parser context for notifications from one device; device types are resolved relative to that
     * device's MAC.
     */
    inner class BaseStatusNotificationParserContext(val deviceMac: MacAddress) : StatusNotificationParserContext
    {
        // Throws whenever called.
        open override fun expectedNotificationTypes(): Nothing {
            throw Exception("Must be overridden")
        }

        override suspend fun getDeviceType(deviceAddress: MeshAddress): DeviceType?
        {
            if (deviceAddress.isSelf)
            {
                // getDeviceManager throws DeviceNotFoundException when the reporting device has
                // neither manager nor record.
                val manager = getDeviceManager(deviceMac)
                return manager.deviceType
            }
            else
            {
                // Group and broadcast addresses throw IllegalArgumentException.
                if (!deviceAddress.isDevice)
                    throw IllegalArgumentException("Illegal mesh address type - must be device")

                // Resolved through the reporting device as proxy; an unresolved address gives
                // null. The manager lookup may create a manager when a record exists.
                val deviceId = lookupDeviceId(deviceMac, deviceAddress) ?: return null
                val deviceManagerImpl = getDeviceManagerInternal(deviceId.mac)
                if (deviceManagerImpl != null)
                    return deviceManagerImpl.deviceType

                // no device manager, fall back to the device record
                val device = getDevice(deviceId)
                return device?.type
            }
        }
    }

    /**
     * Parser context for hub notifications; self addresses use the given type and other addresses
     * are resolved within the hub's location.
     */
    inner class HubStatusNotificationParserContext(private val locationId: LocationId, private val deviceType: DeviceType) : StatusNotificationParserContext
    {
        // Throws whenever called.
        open override fun expectedNotificationTypes(): Nothing {
            throw Exception("Must be overridden")
        }

        override suspend fun getDeviceType(deviceAddress: MeshAddress): DeviceType?
        {
            if (deviceAddress.isSelf)
            {
                return deviceType
            }
            else
            {
                if (!deviceAddress.isDevice)
                    throw IllegalArgumentException("Illegal mesh address type - must be device")

                // Resolved in the hub's location; an unresolved address gives null, and the
                // manager lookup may create a manager when a record exists.
                val deviceId = lookupDeviceId(locationId, deviceAddress) ?: return null
                val deviceManagerImpl = getDeviceManagerInternal(deviceId.mac)
                if (deviceManagerImpl != null)
                    return deviceManagerImpl.deviceType

                // no device manager, fall back to the device record
                val device = getDevice(deviceId)
                return device?.type
            }
        }
    }

}
