/*
 * Picks and tracks one BLE device to act as the proxy for a single mesh, and publishes that
 * device's manager, its connection state, the mesh's online devices and whether the mesh is
 * reachable. getProxyDeviceManager makes the choice under a mutex and stores it in
 * proxyDeviceManagerStateFlow. Each change of proxy goes through setProxyDevice, which restarts
 * the listeners for connection state and mesh status notifications. When the proxy becomes Ready,
 * it is subscribed to notifications and sent three broadcast commands; losing it clears the proxy
 * and the online set. Priority suppression, the keep-alive connection lock and a single-chip
 * observer can each drop the current proxy so that it is chosen again.
 */
package com.zalnorel.cbygekit.services.devices

import androidx.collection.ArrayMap
import androidx.collection.ArraySet
import com.zalnorel.cbygekit.foundation.Logging
import com.zalnorel.cbygekit.foundation.model.MacAddress
import com.zalnorel.cbygekit.foundation.util.Releasable
import com.zalnorel.cbygekit.product.Capability
import com.zalnorel.cbygekit.product.DeviceAvailabilityState
import com.zalnorel.cbygekit.product.DeviceType
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.product.supportsWifi
import com.zalnorel.cbygekit.services.devices.command.QueryRGBCommand
import com.zalnorel.cbygekit.services.devices.command.QuerySwitchSettingsCommand
import com.zalnorel.cbygekit.services.devices.command.SetTimeCommand
import com.zalnorel.cbygekit.services.devices.command.ignoreResult
import com.zalnorel.cbygekit.services.devices.controller.BleDeviceController
import com.zalnorel.cbygekit.services.devices.controller.ConnectionLock
import com.zalnorel.cbygekit.services.devices.controller.ConnectionPriority
import com.zalnorel.cbygekit.services.devices.controller.MeshProxyBleDeviceController
import com.zalnorel.cbygekit.services.devices.controller.connectionState
import com.zalnorel.cbygekit.services.devices.model.CommissioningStatus
import com.zalnorel.cbygekit.services.devices.model.ConnectionState
import com.zalnorel.cbygekit.services.devices.model.ConnectionType
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.devices.model.DeviceScanRecord
import com.zalnorel.cbygekit.services.devices.model.isConnected
import com.zalnorel.cbygekit.services.devices.model.isMainDevice
import com.zalnorel.cbygekit.services.devices.model.notification.MeshStatusNotification
import com.zalnorel.cbygekit.services.devices.telink.TelinkConfig
import com.zalnorel.cbygekit.services.firmware.model.FirmwareUpdateType
import com.zalnorel.cbygekit.services.firmware.model.firmwareUpdateType
import com.zalnorel.cbygekit.services.locations.LocationId
import com.zalnorel.cbygekit.services.locations.withReentrantLock
import com.zalnorel.cbygekit.util.Priority
import com.github.michaelbull.result.Err
import java.time.LocalDateTime
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull

/**
 * One instance serves one mesh name; locationId is optional and, when it is null, the
 * online-device flow is always null.
 */
internal class BleProxyManager(
    private val meshName: String,
    private val locationId: LocationId?,
    private val deviceService: DeviceServiceDefault,
) {

    init {
        // Construction fails with IllegalArgumentException for this one mesh name.
        require(meshName != "telink_mesh1") { "Default mesh is not supported" }
    }

    /**
     * Polling job started by acquireProxyConnectionLock; releaseProxyConnectionLock cancels and
     * joins it before it releases the lock.
     */
    private var acquireProxyConnectionLockJob: Job? = null
    /**
     * Desired keep-alive state, checked after every proxy switch to decide whether a connection
     * lock must be taken on the next proxy.
     */
    private var keepConnectionAlive = false

    // we start this if keepConnectionAlive(true) was called
    private var proxyConnectionLock: ConnectionLock? = null
    private var proxyConnectionStateListenerJob: Job? = null
    private var proxyNotificationListenerJob: Job? = null
    private var singleChipDeviceObserverJob: Job? = null

    /**
     * Guards proxy selection and switching; kotlinx Mutex is not reentrant, so the reentrant
     * helper is what lets the single-chip switch call getProxyDeviceManager while it already holds
     * this mutex.
     */
    private val proxyDeviceManagerStateMutex = Mutex()

    /**
     * Single source of truth for the current proxy; null means no proxy is selected.
     */
    private val proxyDeviceManagerStateFlow = MutableStateFlow<DeviceManager?>(null)

    // If BLE is available, proxyDeviceManagerStateFlow.value must contain proxy device
    private val _availabilityStateFlow = MutableStateFlow(false)

    // Available when proxyDeviceManagerStateFlow.value is not null
    private val connectionStateFlow: Flow<ConnectionState?> = proxyDeviceManagerStateFlow.flatMapLatest {
        // flatMapLatest drops the old controller's flow on each proxy change and emits null while
        // there is no proxy.
        it?.deviceController?.connectionStateFlow ?: flowOf(null)
    }

    /**
     * SupervisorJob keeps one failed collector from cancelling the other collectors launched in
     * this scope.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob())
    /**
     * Monitor for reading and replacing singleChipDeviceObserverJob.
     */
    private val singleChipDeviceObserverLock = Any()

    // Actual state of online devices inside mesh
    private val onlineDevicesStateFlow = MutableStateFlow<Set<MeshAddress>?>(null)

    // Always <= onlineDevicesStateFlow.size
    // Includes only devices connected to proxy
    private val onlineDeviceMacSetFlow: Flow<Set<MacAddress>?> = createOnlineDeviceMacSetFlow()

    /**
     * A device counts as suppressed while its list holds at least one handle; handles are matched
     * by identity, and emptied lists stay in the map.
     */
    private val prioritySuppressionMap = ArrayMap<MacAddress, MutableList<PrioritySuppression>>()

    val availabilityStateFlow: StateFlow<Boolean>
        get() = _availabilityStateFlow

    /**
     * Placed after every property initializer because Kotlin runs initializers and init blocks in
     * declaration order, and these collectors use the flows, the scope and the map declared above.
     */
    init {
        setupAvailabilityStateFlow()
        setupSingleChipDeviceObserver()
    }

    fun observeConnectionState() : Flow<ConnectionState?> {
        return connectionStateFlow
    }

    fun observeOnlineDevices() : Flow<Set<MacAddress>?> {
        return onlineDeviceMacSetFlow
    }

    fun observeProxyDeviceManager() : StateFlow<DeviceManager?> {
        return proxyDeviceManagerStateFlow
    }

    /**
     * The cast runs on each emission; a null manager gives null.
     */
    fun observeProxyDeviceController() : Flow<BleDeviceController?> {
        return proxyDeviceManagerStateFlow.map {
            it?.getMainDeviceController(ConnectionType.BLE) as BleDeviceController?
        }
    }

    /**
     * Returns early when the value is unchanged, so repeated true calls never launch a second
     * acquire job.
     */
    @Synchronized
    fun keepConnectionAlive(keepAlive: Boolean) {
        if (keepConnectionAlive == keepAlive) {
            return
        }
        log.d("[BLE] Proxy keepConnectionAlive changed: $keepAlive @ mesh=$meshName")
        keepConnectionAlive = keepAlive
        if (keepAlive) {
            acquireProxyConnectionLock()
        } else {
            releaseProxyConnectionLock()
        }
    }

    @Synchronized
    private fun acquireProxyConnectionLock() {
        // Retries once per second until a proxy exists; each getProxyDeviceManager call can itself
        // wait up to RECENT_SCAN_RECORDS_AWAIT_TIMEOUT for scan records.
        acquireProxyConnectionLockJob = coroutineScope.launch {
            var proxyDeviceManager = getProxyDeviceManager()
            while (proxyDeviceManager == null) {
                delay(1_000)
                proxyDeviceManager = getProxyDeviceManager()
            }
            val proxyDeviceController = proxyDeviceManager.deviceController
            // If a release cancelled this job while it was polling, this throws before acquire, so
            // no lock is stored after the release.
            ensureActive()
            proxyConnectionLock = proxyDeviceController
                .newConnectionLock(
                    tag = "ble-proxy-$meshName",
                    connectionPriority = ConnectionPriority.LOW_POWER,
                )
                .acquire()
        }
    }

    @Synchronized
    private fun releaseProxyConnectionLock() {
        // The job is cancelled and then joined on the calling thread, so it has stopped before the
        // lock is released and cleared below.
        acquireProxyConnectionLockJob?.also {
            it.cancel(cause = CancellationException())
            runBlocking {
                it.join()
            }
        }
        // Nulling the field makes a second release skip the lock.
        proxyConnectionLock?.release()
        proxyConnectionLock = null
    }

    //region Priority suppression

    private inner class PrioritySuppression(private val deviceMac: MacAddress) : Releasable {

        /**
         * Registers this handle; only the first handle for a MAC logs that its priority is
         * suppressed.
         */
        fun acquire() : PrioritySuppression {
            synchronized(prioritySuppressionMap) {
                val list = prioritySuppressionMap.getOrPut(deviceMac) { mutableListOf() }
                if (list.isEmpty()) {
                    log.i("Priority of $deviceMac has been suppressed")
                }
                list.add(this)
            }
            return this
        }

        /**
         * Removing the same handle twice changes nothing; the device becomes unsuppressed when its
         * last handle is gone.
         */
        override fun release() {
            synchronized(prioritySuppressionMap) {
                val list = prioritySuppressionMap[deviceMac]
                if (list != null) {
                    list.remove(this)
                    if (list.isEmpty()) {
                        log.i("Priority of $deviceMac has been unsuppressed")
                    }
                }
            }
        }
    }

    /**
     * The caller must release the returned handle to restore priority. If the device is the
     * current proxy it is dropped at once, so the next selection skips it among connected
     * candidates and ranks it low among scan records. Throttling waits 333 ms between registering
     * the handle and dropping the proxy.
     */
    suspend fun suppressDevicePriority(deviceId: DeviceId, withProxySwitchThrottling: Boolean) : Releasable {
        val handle = PrioritySuppression(deviceId.mac).acquire()
        if (withProxySwitchThrottling) {
            // Throttle switching of the proxy device
            delay(333)
        }
        suppressProxyIfCurrent(deviceId.mac)
        return handle
    }

    private fun isDevicePrioritySuppressed(deviceMac: MacAddress) : Boolean {
        synchronized(prioritySuppressionMap) {
            val list = prioritySuppressionMap[deviceMac]
            return !list.isNullOrEmpty()
        }
    }

    //endregion

    //region Device and manager management

    suspend fun getProxyDeviceController() : BleDeviceController? {
        return getProxyDeviceManager()?.getMainDeviceController(ConnectionType.BLE) as BleDeviceController?
    }

    /**
     * Selection order: return the current proxy unchanged; otherwise take the first connected
     * manager that passes every filter; otherwise take the best-ranked recent scan record;
     * otherwise return null. The location lookup near the end only decides whether a verbose log
     * line is written.
     */
    suspend fun getProxyDeviceManager() : DeviceManager? {
        return proxyDeviceManagerStateMutex.withReentrantLock {
            // We want to track currently connected proxy device
            proxyDeviceManagerStateFlow.value?.also {
                return@withReentrantLock it
            }

            // Only single-chip device managers pass if there are single-chip devices inside the mesh
            val meshContainsSingleChipDevices = deviceService.isMeshScanRecordsContainSingleChipDevices(meshName)

            // Look to currently connected and initialized device managers
            val currentDeviceManagers = deviceService.deviceManagerMapLock.withLock {
                // The snapshot is taken under the map lock, and the filtering that follows runs
                // outside it.
                deviceService.deviceManagerMap.values.toList()
            }
            // Candidates keep the map's iteration order, and the first match wins; suppressed
            // devices are excluded here entirely, whereas scan records only demote them.
            val candidates = currentDeviceManagers.filter {
                it.supportedConnectionTypes.contains(ConnectionType.BLE)
                        && it.getMainDeviceController<BleDeviceController>(ConnectionType.BLE).connectionState.isConnected(commissionedOnly = false)

                        // We want this device manager to be able to act as BLE proxy
                        && getCanActAsBleProxy(it.deviceType)

                        // And also not suppressed from priority
                        && !isDevicePrioritySuppressed(it.deviceMac)

                        // And also have the same mesh name as we
                        && deviceService.getDeviceMeshName(it.deviceMac, commissionedOnly = false) == meshName

                        // And also single chip, if there are any
                        && (!meshContainsSingleChipDevices || it.deviceType.isSingleChip)
            }
            candidates.firstOrNull()?.also {
                setProxyDevice(it)
                log.i { "BLE proxy device is set to ${it.deviceMac} / ${it.deviceType} @ mesh=$meshName" }
                return@withReentrantLock it
            }

            // Get information about any reachable devices in the mesh
            val recentScanRecords = withTimeoutOrNull(RECENT_SCAN_RECORDS_AWAIT_TIMEOUT) {
                deviceService.getMeshProxyCandidateScanRecords(meshName)
            }
            if (recentScanRecords == null) {
                log.d("There is no recent device scan records after timeout")
                return@withReentrantLock null
            }
            recentScanRecords.maxByOrNull { getDeviceRank(it) }?.also {
                log.i { "BLE proxy device is set to ${it.mac} / ${it.deviceType}, rssi=${it.rssi}, @ mesh=${it.meshName}" }
                // The manager is looked up by MAC from the scan record, so this proxy need not be
                // connected yet.
                val proxyDeviceManager = deviceService.getDeviceManager(it.mac)
                setProxyDevice(proxyDeviceManager)
                return@withReentrantLock proxyDeviceManager
            }

            if (locationId != null) {
                deviceService.getDevices(filter = DeviceFilter.Location(locationId))
                    .firstOrNull { getCanActAsBleProxy(it.type) }
                    ?.also {
                        log.v {
                            // Collects "mac: count" only for MACs with active handles, read under
                            // the map's lock.
                            val suppression = synchronized(prioritySuppressionMap) {
                                prioritySuppressionMap.mapNotNull { (deviceMac, items) ->
                                    if (items.isNotEmpty()) "$deviceMac: ${items.size}" else null
                                }
                            }
                            if (suppression.isEmpty()) {
                                "There is no reachable proxy device @ mesh=$meshName"
                            } else {
                                "There is no reachable proxy device @ mesh=$meshName. Suppression: $suppression"
                            }
                        }
                    }
            }

            null
        }
    }

    /**
     * Example: a wifi-capable device at rssi -60 ranks -50; the demoted standalone type at -60
     * ranks -80; a suppressed device at -60 whose firmware updates over BLE ranks -2060. An
     * unsuppressed record outranks a suppressed one unless their rssi values differ by about 1000
     * or more.
     */
    private fun getDeviceRank(item: DeviceScanRecord) : Int {
        // Standalone BR30 Gen II devices are demoted,
        // any wifi-capable device gets an advantage over ble
        var result = item.rssi
        when (item.deviceType) {
            DeviceType.CSleepBR30GenIIStandalone -> {
                result -= 20
            }
            else -> {
                if (item.deviceType.supportsWifi) {
                    result += 10
                }
            }
        }
        // Demote devices with suppressed priority
        if (isDevicePrioritySuppressed(item.mac)) {
            result -= 1_000
            // Demote even more if their firmware is updated over BLE
            if (item.deviceType.firmwareUpdateType == FirmwareUpdateType.BLE) {
                result -= 1_000
            }
        }
        return result
    }

    /**
     * Managers are compared by MAC. Setting null when the proxy is already null returns quietly;
     * setting the same MAC again logs an error and leaves the stored manager and its listeners as
     * they are.
     */
    private fun setProxyDevice(proxyDeviceManager: DeviceManager?) {
        if (proxyDeviceManagerStateFlow.value?.deviceMac == proxyDeviceManager?.deviceMac) {
            if (proxyDeviceManager == null) {
                return
            }
            log.e("Trying to set the same proxy device")
            return
        }
        proxyDeviceManagerStateFlow.value = proxyDeviceManager
        onProxyDeviceChanged(proxyDeviceManager)
    }

    /**
     * Does nothing unless the MAC is the current proxy. Otherwise it releases the lock before
     * clearing the proxy, and re-acquires only when keep-alive is on; the acquire job then polls
     * until another proxy is selected.
     */
    private suspend fun suppressProxyIfCurrent(deviceMac: MacAddress) {
        proxyDeviceManagerStateMutex.withReentrantLock {
            val current = proxyDeviceManagerStateFlow.value
            if (current != null && current.deviceMac == deviceMac) {
                log.i("Suppressing BLE proxy $deviceMac / ${current.deviceType}...")
                releaseProxyConnectionLock()
                setProxyDevice(null)
                if (keepConnectionAlive) {
                    acquireProxyConnectionLock()
                }
            }
        }
    }

    //endregion

    //region Notifications processing

    private fun onProxyDeviceChanged(newProxyDeviceManager: DeviceManager?) {
        // Old listeners are cancelled first, so events from the previous proxy no longer reach
        // this state; with a null manager no new listeners start.
        proxyConnectionStateListenerJob?.cancel(cause = CancellationException("Cancelling proxy connection state listener on proxy device changed"))
        proxyNotificationListenerJob?.cancel(cause = CancellationException("Cancelling proxy notification listener on proxy device changed"))
        if (newProxyDeviceManager == null) {
            return
        }
        val deviceController = newProxyDeviceManager.deviceController
        // The handler waits twice for the command throttle, so up to 16 state changes are queued
        // while it runs.
        proxyConnectionStateListenerJob = deviceController.connectionStateFlow
            .buffer(capacity = 16)
            .onEach { onProxyConnectionStateChanged(newProxyDeviceManager, it) }
            .launchIn(coroutineScope)
        proxyNotificationListenerJob = deviceController.statusNotificationFlow
            .onEach {
                // Only mesh status notifications are handled; other status notifications are
                // ignored.
                if (it is MeshStatusNotification) {
                    handleStatusNotification(it)
                }
            }.launchIn(coroutineScope)
    }

    private suspend fun onProxyConnectionStateChanged(proxyDeviceManager: DeviceManager, connectionState: ConnectionState) {
        // A Ready state with DEVICE_WAS_RESET is treated as a lost connection, and no commands are
        // sent to that device.
        if (connectionState is ConnectionState.Ready) {
            if (connectionState.commissioningStatus == CommissioningStatus.DEVICE_WAS_RESET) {
                onProxyDeviceConnectionLost(deviceWasReset = true)
                return
            }

            val deviceController = proxyDeviceManager.deviceController

            // A failed subscription is only logged; the three broadcasts below are still sent.
            val subscribeResult = deviceController.subscribeToMeshNotifications()
            if (subscribeResult is Err) {
                log.e(subscribeResult.error, "Can't subscribe to mesh notifications")
            }
            // The three broadcasts go out in this order, with a throttle delay between them.
            deviceController.sendMulticastCommand(QuerySwitchSettingsCommand().ignoreResult().setTag(COMMAND_TAG), destination = MeshAddress.BROADCAST)

            // Silent interval between the commands
            delay(TelinkConfig.COMMAND_THROTTLE_MILLIS)

            deviceController.sendMulticastCommand(QueryRGBCommand().setTag(COMMAND_TAG).ignoreResult(), destination = MeshAddress.BROADCAST)

            // Silent interval between the commands
            delay(TelinkConfig.COMMAND_THROTTLE_MILLIS)

            // Sends the phone's current local time at low priority.
            deviceController.sendMulticastCommand(SetTimeCommand(LocalDateTime.now()).setPriority(Priority.LOW).setTag(COMMAND_TAG), destination = MeshAddress.BROADCAST)
        } else if (connectionState is ConnectionState.Disconnecting) {
            // Only Disconnecting counts as a loss; every state other than Ready and Disconnecting
            // is ignored.
            onProxyDeviceConnectionLost()
        }
    }

    /**
     * deviceWasReset only chooses which log message is written.
     */
    private suspend fun onProxyDeviceConnectionLost(deviceWasReset: Boolean? = null) {
        if (deviceWasReset == true) {
            log.i("Connection with mesh proxy device has been canceled because device was reset @ mesh=$meshName")
        } else {
            log.i("Connection with mesh proxy device has been lost @ mesh=$meshName")
        }
        // Under the mutex, the lock is released, the proxy cleared and the online set reset to
        // unknown, and a new lock is requested when keep-alive is on.
        proxyDeviceManagerStateMutex.withReentrantLock {
            releaseProxyConnectionLock()
            setProxyDevice(null)
            setOnlineDevices(null)
            if (keepConnectionAlive) {
                acquireProxyConnectionLock()
            }
        }
    }

    /**
     * Adds the addresses reported in each notification: with {1, 2} online, a notification for 2
     * and 3 gives {1, 2, 3}. The set only grows until a connection loss resets it to null.
     */
    private fun handleStatusNotification(notification: MeshStatusNotification) = coroutineScope.launch {
        // A device reporting its status through the proxy is online
        synchronized(onlineDevicesStateFlow) {
            // With no proxy the online state stays unknown.
            if (proxyDeviceManagerStateFlow.value == null) return@launch
            setOnlineDevices(onlineDevicesStateFlow.value.orEmpty() + notification.states.map { it.deviceAddress })
        }
    }

    //endregion

    //region Implementation

    private fun setupAvailabilityStateFlow() {
        // Each change of active managers runs a new lookup (which may wait for scan records), and
        // flatMapLatest cancels a pending lookup if the managers change again. Availability then
        // follows whether a proxy is set, and distinctUntilChanged drops repeated values.
        deviceService.activeDeviceManagersFlow
            .flatMapLatest {
                // Active device managers have changed, look for the proxy device again
                getProxyDeviceManager()
                proxyDeviceManagerStateFlow.map { it != null }
            }
            .distinctUntilChanged()
            .onEach {
                _availabilityStateFlow.value = it
                log.d("[BLE] Mesh availability has changed: $it @ mesh=$meshName")
            }.launchIn(coroutineScope)
    }

    private fun setupSingleChipDeviceObserver() {
        // If proxy device is not single-chip, look for a single-chip device to act as the proxy
        proxyDeviceManagerStateFlow.onEach {
            synchronized(singleChipDeviceObserverLock) {
                val proxyDeviceManager = it
                val proxyDeviceType = proxyDeviceManager?.deviceType
                if (proxyDeviceManager == null || proxyDeviceType == null || proxyDeviceType.isSingleChip) {
                    val singleChipDeviceObserverJob = singleChipDeviceObserverJob
                    if (singleChipDeviceObserverJob != null && singleChipDeviceObserverJob.isActive) {
                        log.v("Stopping single-chip device observer @ mesh=$meshName...")
                        this.singleChipDeviceObserverJob?.cancel()
                    }
                } else {
                    log.v("Launching single-chip device observer @ mesh=$meshName...")
                    this.singleChipDeviceObserverJob?.cancel()
                    launchSingleChipDeviceObserver()
                }
            }
        }.launchIn(coroutineScope)
    }

    /**
     * For each device-state update that shows a main device in this mesh becoming BLE-available, a
     * single-chip, proxy-capable device triggers a fresh selection. Once that selection sets a
     * single-chip proxy, the observer in setupSingleChipDeviceObserver stops this job.
     */
    private fun launchSingleChipDeviceObserver() : Job {
        synchronized(singleChipDeviceObserverLock) {
            return deviceService.deviceStateFlow
                .onEach { (deviceId, deviceStatePart) ->
                    val deviceMac = deviceId.mac
                    if (!deviceId.isMainDevice) {
                        return@onEach
                    }

                    val availabilityState = deviceStatePart as? DeviceAvailabilityState ?: return@onEach
                    if (!availabilityState.availableConnectionTypes.contains(ConnectionType.BLE)) {
                        return@onEach
                    }

                    val deviceMeshName = deviceService.getDeviceMeshName(deviceMac, commissionedOnly = false)
                    if (deviceMeshName != meshName) {
                        return@onEach
                    }

                    // Ensure that device is single-chip and can act as BLE proxy
                    val deviceManager = deviceService.getDeviceManager(deviceMac)
                    val deviceType = deviceManager.deviceType
                    if (deviceType.isSingleChip && getCanActAsBleProxy(deviceType)) {
                        proxyDeviceManagerStateMutex.withReentrantLock {
                            // Switch the proxy to a single-chip device
                            releaseProxyConnectionLock()
                            setProxyDevice(null)
                            // This runs while the same mutex is held, which is why the reentrant
                            // lock is needed; the result is ignored because selection stores it in
                            // the state flow.
                            getProxyDeviceManager()
                            if (keepConnectionAlive) {
                                acquireProxyConnectionLock()
                            }
                        }
                    }
                }.launchIn(coroutineScope).also {
                    singleChipDeviceObserverJob = it
                }
        }
    }

    /**
     * Each time an address assignment changes, combine re-emits the current online set so its mesh
     * addresses are mapped to MACs again. onStart supplies a first value so the output does not
     * wait for a change. Addresses with no known device are dropped, which keeps the result no
     * larger than the input, and mapLatest abandons a lookup that an update has made stale.
     */
    private fun createOnlineDeviceMacSetFlow() : Flow<ArraySet<MacAddress>?> {
        if (locationId == null) return flowOf(null)

        return onlineDevicesStateFlow
            .combine(
                deviceService.observeAddressAssignmentChanges()
                    // Deploy initial value
                    .onStart {
                        emit(Unit)
                    },
                transform = { onlineDevices, _ ->
                    onlineDevices
                }
            ).mapLatest { addressSet ->
                addressSet?.mapNotNullTo(ArraySet()) { deviceService.lookupDeviceId(locationId, it)?.mac }
            }.stateIn(coroutineScope, SharingStarted.WhileSubscribed(), null)
    }

    /**
     * An equal set returns early and writes no log line; the monitor matches the one in
     * handleStatusNotification.
     */
    private fun setOnlineDevices(addressSet: Set<MeshAddress>?) {
        synchronized(onlineDevicesStateFlow) {
            if (onlineDevicesStateFlow.value == addressSet) {
                return
            }
            log.v { "[BLE] Online devices: $addressSet @ $meshName" }
            onlineDevicesStateFlow.value = addressSet
        }
    }

    //endregion

    //region Privates

    private val DeviceManager.deviceController : MeshProxyBleDeviceController get() = getMainDeviceController(ConnectionType.BLE) as MeshProxyBleDeviceController

    private fun getCanActAsBleProxy(deviceType: DeviceType) : Boolean {
        return deviceType.capabilities.contains(Capability.CanActAsBLEProxy)
    }

    //endregion

    private companion object {
        private val log = Logging.getLogger("BleProxyManager")
        /**
         * Timeout, in milliseconds, for waiting on recent scan records during proxy selection.
         */
        private const val RECENT_SCAN_RECORDS_AWAIT_TIMEOUT = 10_000L

        /**
         * Tag set on each command broadcast when the proxy becomes ready.
         */
        private const val COMMAND_TAG = "proxyManager"
    }
}
