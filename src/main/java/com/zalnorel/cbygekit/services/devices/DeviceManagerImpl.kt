/*
 * Manages one physical device: it decides which connection types the device supports, lazily
 * builds a controller for each element and connection type, and picks the best controller for a
 * command. Reachability through the BLE and WiFi proxy managers is tracked in a shared state flow.
 * That flow is combined with the BLE and Xlink connection states into an
 * available-connection-types flow, which in turn drives a debounced availability state. All
 * collectors run in one Default-dispatcher scope owned by the instance. Setup starts from the init
 * block, which launches the suspend init() once every field above it exists.
 */
package com.zalnorel.cbygekit.services.devices

import androidx.collection.ArrayMap
import com.zalnorel.cbygekit.foundation.GEManager
import com.zalnorel.cbygekit.foundation.Logging
import com.zalnorel.cbygekit.foundation.model.MacAddress
import com.zalnorel.cbygekit.product.Capability
import com.zalnorel.cbygekit.product.DeviceType
import com.zalnorel.cbygekit.product.ProductType
import com.zalnorel.cbygekit.product.supportsDataPoints
import com.zalnorel.cbygekit.product.supportsWifi
import com.zalnorel.cbygekit.product.isHub
import com.zalnorel.cbygekit.services.devices.controller.AbstractXlinkDeviceController
import com.zalnorel.cbygekit.services.devices.controller.BleDeviceController
import com.zalnorel.cbygekit.services.devices.controller.BleProxyDeviceController
import com.zalnorel.cbygekit.services.devices.controller.DeviceController
import com.zalnorel.cbygekit.services.devices.controller.RoutingDeviceController
import com.zalnorel.cbygekit.services.devices.controller.TelinkBleDeviceController
import com.zalnorel.cbygekit.services.devices.controller.WifiProxyDeviceController
import com.zalnorel.cbygekit.services.devices.controller.XlinkHubDeviceController
import com.zalnorel.cbygekit.services.devices.controller.XlinkWifiDeviceController
import com.zalnorel.cbygekit.services.devices.controller.connectionState
import com.zalnorel.cbygekit.services.devices.exception.UnsupportedDeviceCommandException
import com.zalnorel.cbygekit.services.devices.exception.UnsupportedDeviceTypeException
import com.zalnorel.cbygekit.services.devices.model.AvailabilityState
import com.zalnorel.cbygekit.services.devices.model.CommissioningStatus
import com.zalnorel.cbygekit.services.devices.model.ConnectionState
import com.zalnorel.cbygekit.services.devices.model.ConnectionType
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.devices.model.DisconnectionReason
import com.zalnorel.cbygekit.services.devices.model.isConnected
import com.zalnorel.cbygekit.services.devices.model.notification.StatusNotification
import com.zalnorel.cbygekit.services.devices.telink.TelinkDeviceBleManager
import com.zalnorel.cbygekit.services.devices.usecase.IndicateDeviceUseCase
import com.zalnorel.cbygekit.services.devices.xlink.XlinkDeviceDataPointManager
import com.zalnorel.cbygekit.services.devices.xlink.XlinkDeviceManager
import com.zalnorel.cbygekit.services.locations.isHub as isLocationHub
import java.util.EnumMap
import java.util.EnumSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Per-device entry point; mac and type are fixed for the instance's lifetime, and every controller
 * and state manager it creates is keyed by element of that mac.
 */
internal class DeviceManagerImpl(
    override val deviceMac: MacAddress,
    override val deviceType: DeviceType,
    private val bleManager: TelinkDeviceBleManager,
    xlinkDeviceManagerProvider: Lazy<XlinkDeviceManager>,
    xlinkDataPointManagerProvider: Lazy<XlinkDeviceDataPointManager>,
    private val meshDataProvider: MeshDataProvider,
    private val bleProxyManagerProvider: BleProxyManagerProvider,
    private val wifiProxyManagerProvider: WifiProxyManagerProvider,
    private val deviceService: DeviceServiceDefault,
    private val sharedDeviceStateFlow: MutableSharedFlow<DeviceState>
) : DeviceManager {
    companion object {
        private val log = Logging.getLogger("DeviceManager")
    }

    /**
     * One scope per instance on the Default dispatcher; every launchIn, stateIn and launch in this
     * class runs in it.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Default)

    /**
     * Hubs talk over WiFi and everything else over BLE; getBestDeviceController falls back to this
     * type when no better route is found.
     */
    override val defaultConnectionType: ConnectionType = if (deviceType.isHub()) ConnectionType.WIFI else ConnectionType.BLE

    /**
     * Resolved only on first use, for example when a WIFI controller is built or a WiFi-capable
     * device builds its available-connection-types flow.
     */
    private val xlinkDeviceManager: XlinkDeviceManager by xlinkDeviceManagerProvider
    private val xlinkDataPointManager: XlinkDeviceDataPointManager by xlinkDataPointManagerProvider

    /**
     * Example: a non-hub device without NoMesh and without WiFi support gets ROUTING, BLE,
     * BLE_PROXY and WIFI_PROXY. It gets WIFI_PROXY but not WIFI, because proxying does not need
     * the device's own WiFi. Hubs never get BLE.
     */
    override val supportedConnectionTypes: Set<ConnectionType> = when {
        deviceType.isHub() -> EnumSet.of(ConnectionType.ROUTING, ConnectionType.WIFI)
        deviceType.capabilities.contains(Capability.NoMesh) -> {
            if (deviceType.supportsWifi) {
                EnumSet.of(ConnectionType.ROUTING, ConnectionType.BLE, ConnectionType.WIFI)
            } else {
                EnumSet.of(ConnectionType.ROUTING, ConnectionType.BLE)
            }
        }
        else -> {
            if (deviceType.supportsWifi) {
                EnumSet.of(ConnectionType.ROUTING, ConnectionType.BLE, ConnectionType.BLE_PROXY, ConnectionType.WIFI, ConnectionType.WIFI_PROXY)
            } else {
                EnumSet.of(ConnectionType.ROUTING, ConnectionType.BLE, ConnectionType.BLE_PROXY, ConnectionType.WIFI_PROXY)
            }
        }
    }

    /**
     * Built on first access; stateIn with Eagerly then keeps it collecting in coroutineScope from
     * that point on.
     */
    override val availableConnectionTypesFlow: Flow<Set<ConnectionType>> by lazy {
        createAvailableConnectionTypesFlow()
    }

    override fun getDataPointManagerOrNull(): DeviceDataPointManager? =
        if (deviceType.supportsDataPoints) xlinkDataPointManager else null

    /**
     * Built lazily on the first observeAvailabilityState call, which init() makes early when
     * availability tracing is on.
     */
    private val availabilityStateFlow: StateFlow<AvailabilityState> by lazy {
        createAvailabilityStateFlow()
    }

    val statusNotificationFlow: Flow<StatusNotification> get() = bleManager.statusNotificationFlow

    override fun observeCommissioningStatus() = bleManager.observeCommissioningStatus()

    override fun observeAvailabilityState() = availabilityStateFlow

    override fun observeAvailableConnectionTypes() = availableConnectionTypesFlow

    /**
     * Runs once in coroutineScope from the init block, so callers of the constructor do not wait
     * for it.
     */
    private suspend fun init() {
        // transformLatest restarts the inner collection whenever a new BLE proxy manager is
        // published. A null set, or a set lacking this mac, marks BLE_PROXY as disappeared.
        bleProxyManagerProvider.observeBleProxyManager()
            .transformLatest { emitBleOnlineDevices(it) }
            .onEach { reachable ->
                if (reachable?.contains(deviceMac) == true) {
                    onReachabilityStatus(ConnectionType.BLE_PROXY, ReachabilityStatus.APPEARED)
                } else {
                    onReachabilityStatus(ConnectionType.BLE_PROXY, ReachabilityStatus.DISAPPEARED)
                }
            }
            .launchIn(coroutineScope)

        // Same as the BLE proxy branch but for the WiFi proxy manager, updating WIFI_PROXY in the
        // reachable set.
        wifiProxyManagerProvider.observeWifiProxyManager()
            .transformLatest { emitWifiOnlineDevices(it) }
            .onEach { reachable ->
                if (reachable?.contains(deviceMac) == true) {
                    onReachabilityStatus(ConnectionType.WIFI_PROXY, ReachabilityStatus.APPEARED)
                } else {
                    onReachabilityStatus(ConnectionType.WIFI_PROXY, ReachabilityStatus.DISAPPEARED)
                }
            }
            .launchIn(coroutineScope)

        // The range is inclusive, so a device with elementCount 2 gets state managers for elements
        // 0, 1 and 2, all of which pass checkElementId.
        for (elementId in 0..deviceType.elementCount) {
            getDeviceStateManager(DeviceId(deviceMac, elementId))
        }

        // Subscribing here also forces the lazy availability flow to be built right away.
        if (GEManager.sdkConfig.traceDeviceAvailability) {
            observeAvailabilityState().onEach {
                log.v("Availability state of $deviceMac / $deviceType: $it")
            }.launchIn(coroutineScope)
        }
    }

    /**
     * Maps a connection type to its controller class; ROUTING, BLE and both proxy controllers
     * share the element's IndicateDeviceUseCase, and BLE also gets the element's state manager.
     */
    private fun createDeviceController(deviceId: DeviceId, connectionType: ConnectionType, elementStateHolder: ElementStateHolder): DeviceController {
        return when (connectionType) {
            ConnectionType.ROUTING -> RoutingDeviceController(deviceId, this, elementStateHolder.indicateDeviceUseCase)
            ConnectionType.BLE -> TelinkBleDeviceController(deviceId, this, bleManager, meshDataProvider, elementStateHolder.deviceStateManager, elementStateHolder.indicateDeviceUseCase)
            ConnectionType.BLE_PROXY -> BleProxyDeviceController(deviceId, this, meshDataProvider, bleProxyManagerProvider, elementStateHolder.indicateDeviceUseCase)
            // A hub on WIFI gets the hub controller wired to the service's hubManager; other WiFi
            // devices get the plain Xlink WiFi controller.
            ConnectionType.WIFI -> {
                if (deviceType.isHub()) {
                    XlinkHubDeviceController(deviceId, xlinkDeviceManager, meshDataProvider, deviceService.hubManager)
                } else {
                    XlinkWifiDeviceController(deviceId, this, xlinkDeviceManager)
                }
            }
            ConnectionType.WIFI_PROXY -> WifiProxyDeviceController(deviceId, this, meshDataProvider, wifiProxyManagerProvider, elementStateHolder.indicateDeviceUseCase)
        }
    }

    /**
     * Only an upper bound is checked: with elementCount 2, id 3 throws IllegalArgumentException,
     * while 2 is accepted.
     */
    private fun checkElementId(elementId: Int) {
        require(elementId <= deviceType.elementCount) {
            "Illegal element id: $elementId"
        }
    }

    /**
     * Lazy controller creator stored per element.
     */
    inner class ElementStateHolder(val deviceId: DeviceId) {
        /**
         * Holds at most one controller per connection type; access is guarded by locking on this
         * map.
         */
        private val controllerMap = EnumMap<ConnectionType, DeviceController>(ConnectionType::class.java)

        val deviceStateManager: DeviceStateManager = getDeviceStateManager(deviceId)

        /**
         * The cast is unchecked, so a caller asking for the wrong T gets a ClassCastException at
         * its own call site, not here.
         */
        @Suppress("unchecked_cast")
        fun <T : DeviceController> getController(connectionType: ConnectionType): T = synchronized(controllerMap) {
            this.controllerMap
                .getOrPut(connectionType) {
                    createDeviceController(deviceId, connectionType, this)
                }
        } as T

        /**
         * Declared after deviceStateManager so that manager is already set when this use case is
         * built; controllers created later through getController read it from this holder.
         */
        val indicateDeviceUseCase =
            IndicateDeviceUseCase(
                deviceId, deviceType, deviceStateManager, RoutingControllerProvider(this@DeviceManagerImpl, this)
            )
    }

    /**
     * One holder per element id, created on demand in getDeviceControllerOrNull and guarded by
     * locking on this map.
     */
    private val elementStateHolderMap = ArrayMap<Int, ElementStateHolder>()

    /**
     * Turns the null from an unsupported connection type into UnsupportedDeviceTypeException; an
     * invalid element id still surfaces as IllegalArgumentException.
     */
    override fun <T : DeviceController> getDeviceController(elementId: Int, connectionType: ConnectionType): T =
        getDeviceControllerOrNull<T>(elementId, connectionType)
            ?: throw UnsupportedDeviceTypeException("$connectionType is not supported by $deviceType")

    /**
     * Returns null only for a connection type outside supportedConnectionTypes; otherwise it
     * creates the holder and controller as needed and returns the cached ones afterwards.
     */
    override fun <T : DeviceController> getDeviceControllerOrNull(elementId: Int, connectionType: ConnectionType): T? {
        if (connectionType !in supportedConnectionTypes) {
            return null
        }

        val elementStateHolder = synchronized(elementStateHolderMap) {
            elementStateHolderMap.getOrPut(elementId) {
                // Validated only when the holder is first built; if require throws, getOrPut
                // stores nothing and the next call checks again.
                checkElementId(elementId)
                ElementStateHolder(DeviceId(deviceMac, elementId))
            }
        }

        return elementStateHolder.getController(connectionType)
    }

    /**
     * Keyed by full DeviceId, so each element gets one state manager, shared by init() and every
     * ElementStateHolder of that element.
     */
    private val deviceStateManagerMap = ArrayMap<DeviceId, DeviceStateManager>()

    /**
     * The new manager's init runs while this map's lock is held, before the manager is stored and
     * returned.
     */
    fun getDeviceStateManager(deviceId: DeviceId): DeviceStateManager = synchronized(deviceStateManagerMap) {
        deviceStateManagerMap.getOrPut(deviceId) {
            checkElementId(deviceId.elementId)
            DeviceStateManager(deviceId, deviceService, sharedDeviceStateFlow, coroutineScope)
                .also { it.init(this@DeviceManagerImpl) }
        }
    }

    /**
     * Appearance or loss of this device in a proxy's reachable set, fed into onReachabilityStatus.
     */
    enum class ReachabilityStatus {
        APPEARED,
        DISAPPEARED
    }

    /**
     * Serializes the read-modify-write below, since the BLE proxy and WiFi proxy collectors can
     * call in concurrently.
     */
    private val reachableConnectionTypesMutex = Mutex()
    private val reachableConnectionTypesFlow = MutableStateFlow<Set<ConnectionType>>(emptySet())
    /**
     * Example: reachable {BLE_PROXY} plus WIFI_PROXY APPEARED gives {BLE_PROXY, WIFI_PROXY}; a
     * repeat APPEARED yields an equal set, which the StateFlow does not re-emit.
     */
    suspend fun onReachabilityStatus(connectionType: ConnectionType, status: ReachabilityStatus) {
        reachableConnectionTypesMutex.withLock {
            // A fresh set is built instead of mutating the current value, so collectors never see
            // the old set change under them and the StateFlow receives a new value to compare.
            val reachableConnectionTypes = EnumSet.noneOf(ConnectionType::class.java)
            reachableConnectionTypes.addAll(reachableConnectionTypesFlow.value)
            when (status) {
                ReachabilityStatus.APPEARED -> reachableConnectionTypes.add(connectionType)
                ReachabilityStatus.DISAPPEARED -> reachableConnectionTypes.remove(connectionType)
            }
            reachableConnectionTypesFlow.value = reachableConnectionTypes
        }
    }

    /**
     * Devices without WiFi support get a constant Disconnected(NOT_SUPPORTED) Xlink state, so
     * combine still gets its first value from all three sources and can emit.
     */
    private fun createAvailableConnectionTypesFlow(): Flow<Set<ConnectionType>> {
        val xlinkConnectionStateFlow = if (deviceType.supportsWifi) xlinkDeviceManager.connectionStateFlow
        else flowOf(ConnectionState.Disconnected(DisconnectionReason.NOT_SUPPORTED))
        // The stateIn seed of null stands in until combine first emits, and filterNotNull hides it
        // from collectors.
        return combine(
            reachableConnectionTypesFlow,
            bleManager.getConnectionStateFlow(),
            xlinkConnectionStateFlow
        ) { reachableConnectionTypes, bleConnectionState, xlinkConnectionState ->
            availableConnectionTypes(reachableConnectionTypes, bleConnectionState, xlinkConnectionState)
        }
            .distinctUntilChanged()
            .stateIn(coroutineScope, SharingStarted.Eagerly, null)
            .filterNotNull()
    }

    /**
     * Data-point devices and CReach products take availability only from the main WIFI
     * controller's connection state; all other devices derive it from connection types and proxy
     * states.
     */
    private fun createAvailabilityStateFlow(): StateFlow<AvailabilityState> {
        if (deviceType.supportsDataPoints || deviceType.productType == ProductType.CReach) {
            return AvailabilityMappingFlow(
                getMainDeviceController<AbstractXlinkDeviceController>(ConnectionType.WIFI).connectionStateFlow
            )
                .transformLatest { emit(it) }
                .stateIn(coroutineScope, SharingStarted.Eagerly, AvailabilityState.None)
        }

        val bleProxyStateFlow = bleProxyManagerProvider.observeBleProxyManager()
            .transformLatest { emitBleConnectionState(it) }

        val wifiProxyStateFlow = wifiProxyManagerProvider.observeWifiProxyManager()
            .transformLatest { emitWifiConnectionState(it) }

        // Each combined availability goes through two debounce stages in which transformLatest
        // cancels a pending delay when a newer state arrives, so short-lived states never reach
        // the StateFlow.
        return combine(
            observeAvailableConnectionTypes(),
            bleProxyStateFlow,
            wifiProxyStateFlow
        ) { availableConnectionTypes, bleProxyState, wifiProxyState ->
            resolveAvailability(availableConnectionTypes, bleProxyState, wifiProxyState)
        }
            .distinctUntilChanged()
            .transformLatest {
                // Online with actualMeshState and Establishing pass at once; Online without it
                // waits 750 ms and everything else waits 250 ms. Example: Offline then Online with
                // actualMeshState 100 ms later drops the Offline and emits Online immediately.
                val delayMs = when {
                    it is AvailabilityState.Online -> if (it.actualMeshState) 0L else 750L
                    it == AvailabilityState.Establishing -> 0L
                    else -> 250L
                }

                // The catch logs the cancellation of a pending state when tracing is on, then
                // rethrows so cancellation still propagates.
                try {
                    delay(delayMs)
                    emit(it)
                } catch (e: Throwable) {
                    if (GEManager.sdkConfig.traceDeviceAvailability) {
                        log.v("Throttled availability state of $deviceMac / $deviceType: $it")
                    }
                    throw e
                }
            }
            .distinctUntilChanged()
            .scan<AvailabilityState, AvailabilityStateChange?>(null) { previous, value ->
                nextAvailabilityChange(previous, value)
            }
            .filterNotNull()
            .transformLatest {
                // A first NoLink waits 3 s and an Offline right after Establishing waits 2.5 s,
                // giving a connection time to appear before these states show; a newer state
                // within that window replaces them.
                val delayMs = when {
                    it.current == AvailabilityState.NoLink && it.previous == null -> 3000L
                    it.current == AvailabilityState.Offline && it.previous == AvailabilityState.Establishing -> 2500L
                    else -> 0L
                }

                try {
                    delay(delayMs)
                    emit(it.current)
                } catch (e: Throwable) {
                    if (GEManager.sdkConfig.traceDeviceAvailability) {
                        log.v("Throttled availability state of $deviceMac / $deviceType: ${it.current}, previous: ${it.previous}")
                    }
                    throw e
                }
            }
            .stateIn(coroutineScope, SharingStarted.Eagerly, AvailabilityState.None)
    }

    /**
     * Chooses a route for a command by narrowing the candidate types and then trying them in a
     * fixed order of preference, checking live connection state where needed. A type that was
     * never requested still gets its controller created and cached on first check.
     */
    internal suspend fun getBestDeviceController(deviceId: DeviceId, allowedConnectionTypes: Set<ConnectionType>): DeviceController {
        val connectionTypes = EnumSet.noneOf(ConnectionType::class.java)
        connectionTypes.addAll(supportedConnectionTypes)
        // Devices speaking the data-point protocol are never routed over WIFI or WIFI_PROXY here,
        // whatever the caller allows.
        if (deviceType.capabilities.contains(Capability.DataPointProtocol)) {
            connectionTypes.remove(ConnectionType.WIFI)
            connectionTypes.remove(ConnectionType.WIFI_PROXY)
        }
        connectionTypes.retainAll(allowedConnectionTypes)
        // singleOrNull with a predicate yields a type only when exactly one non-ROUTING type
        // remains. Example: a non-hub with allowed {ROUTING, BLE} goes straight to BLE without any
        // connection check.
        connectionTypes.singleOrNull { it != ConnectionType.ROUTING }?.let { connectionType ->
            return getDeviceController(deviceId, connectionType)
        }
        // Hubs can only take commands over WIFI; any other remaining set throws.
        if (deviceType.isHub()) {
            if (ConnectionType.WIFI !in connectionTypes) {
                throw UnsupportedDeviceCommandException("Command sent to hub does not support ${ConnectionType.WIFI}")
            }
            return getDeviceController(deviceId, ConnectionType.WIFI)
        }
        // When the element's location is a hub, the WiFi proxy wins before any BLE check.
        if (ConnectionType.WIFI_PROXY in connectionTypes && deviceService.getDeviceLocation(deviceId, false)?.isLocationHub() == true) {
            return getDeviceController(deviceId, ConnectionType.WIFI_PROXY)
        }
        // A direct BLE link is used only if it is connected right now.
        if (ConnectionType.BLE in connectionTypes) {
            val directDeviceController = getDeviceController<BleDeviceController>(deviceId, ConnectionType.BLE)
            if (directDeviceController.connectionState.isConnected(false)) {
                return directDeviceController
            }
        }
        // Uncommissioned or reset devices, and devices with no mesh address, have no mesh route,
        // so they go to the default type.
        when (observeCommissioningStatus().value) {
            CommissioningStatus.UNCOMMISSIONED, CommissioningStatus.DEVICE_WAS_RESET -> return getDeviceController(deviceId, defaultConnectionType)
            else -> {
                val meshAddress = meshDataProvider.lookupMeshAddress(deviceId)
                if (meshAddress == null) {
                    return getDeviceController(deviceId, defaultConnectionType)
                }
            }
        }

        // Preference below this point: available BLE proxy, connected WIFI, available WiFi proxy,
        // then BLE proxy unconditionally, and finally the default type.
        if (ConnectionType.BLE_PROXY in connectionTypes) {
            val proxyDeviceController = getDeviceController<DeviceController>(deviceId, ConnectionType.BLE_PROXY)
            if (proxyDeviceController.observeIsConnectionAvailable().first()) {
                return proxyDeviceController
            }
        }
        if (ConnectionType.WIFI in connectionTypes) {
            val directDeviceController = getDeviceController<DeviceController>(deviceId, ConnectionType.WIFI)
            if (directDeviceController.connectionState.isConnected(false)) {
                return directDeviceController
            }
        }
        if (ConnectionType.WIFI_PROXY in connectionTypes) {
            val proxyDeviceController = getDeviceController<DeviceController>(deviceId, ConnectionType.WIFI_PROXY)
            if (proxyDeviceController.observeIsConnectionAvailable().first()) {
                return proxyDeviceController
            }
        }

        if (ConnectionType.BLE_PROXY in connectionTypes) {
            return getDeviceController(deviceId, ConnectionType.BLE_PROXY)
        }

        return getDeviceController(deviceId, defaultConnectionType)
    }

    /**
     * Placed after all field initializers so that the maps, mutex and reachable-types flow exist
     * before init() runs on another thread.
     */
    init {
        coroutineScope.launch {
            init()
        }
    }

    /**
     * Pairs an availability state with its predecessor so the second debounce stage can choose its
     * delay by transition; previous is null for the first change.
     */
    data class AvailabilityStateChange(val current: AvailabilityState, val previous: AvailabilityState?)
}
