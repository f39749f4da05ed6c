/*
 * Keeps one location's WiFi proxy device controller and derives three streams from it: the
 * connection state, the online mesh addresses and the online device MACs. setProxyDevice publishes
 * a controller and starts listeners on its connection state and its status notifications. A Ready
 * state sends a mesh status query, MeshStatusNotification updates the online address set, and
 * Disconnecting clears the controller and the online set. keepConnectionAlive holds a low-power
 * connection lock on the proxy and takes it again after a loss by polling the subclass's
 * getProxyDeviceController. The online set is guarded by its flow's monitor, and the lock fields
 * are guarded by this object's monitor.
 */
package com.zalnorel.cbygekit.services.devices

import androidx.collection.ArraySet
import com.zalnorel.cbygekit.foundation.Logging
import com.zalnorel.cbygekit.foundation.model.MacAddress
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.product.MeshStateWithOnlineInfo
import com.zalnorel.cbygekit.product.ProductCategory
import com.zalnorel.cbygekit.services.devices.command.QueryMeshStatusCommand
import com.zalnorel.cbygekit.services.devices.command.ignoreResult
import com.zalnorel.cbygekit.services.devices.controller.ConnectionLock
import com.zalnorel.cbygekit.services.devices.controller.ConnectionPriority
import com.zalnorel.cbygekit.services.devices.controller.WifiDeviceController
import com.zalnorel.cbygekit.services.devices.model.ConnectionState
import com.zalnorel.cbygekit.services.devices.model.notification.MeshStatusNotification
import com.zalnorel.cbygekit.services.locations.LocationId
import com.github.michaelbull.result.Err
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Tracks the WiFi proxy device of a location, its connection state and the set of online devices
 * reported through it.
 */

internal abstract class WifiProxyManager(
    protected val locationId: LocationId,
    protected val deviceService: DeviceServiceDefault,
) {
    /**
     * Held during connection-loss teardown, so releasing the lock, clearing the controller and
     * reacquiring run as one step.
     */
    protected val proxyDeviceControllerStateMutex = Mutex()
    /**
     * Current WiFi proxy device controller, or null if there is none.
     */
    protected val proxyDeviceControllerStateFlow = MutableStateFlow<WifiDeviceController?>(null)

    /**
     * Null means the online state is unknown, either because there is no proxy or because it was
     * just lost. Otherwise the set holds addresses reduced to element 0.
     */
    internal val onlineDevicesStateFlow = MutableStateFlow<Set<MeshAddress>?>(null)

    /**
     * SupervisorJob keeps one failing listener or acquire job from cancelling the others in this
     * scope.
     */
    protected val coroutineScope = CoroutineScope(SupervisorJob())

    /**
     * flatMapLatest drops the old controller's stream when the controller changes. While no
     * controller is set, NONE is reported.
     */
    private val connectionStateFlow: Flow<ConnectionState> = proxyDeviceControllerStateFlow
        .flatMapLatest { proxyDeviceController ->
            proxyDeviceController?.connectionStateFlow ?: flowOf(ConnectionState.NONE)
        }

    /**
     * Must stay below onlineDevicesStateFlow and coroutineScope, because the builder reads both
     * during construction and would see null if declared earlier.
     */
    private val onlineDeviceMacSetFlow: Flow<ArraySet<MacAddress>?> = createOnlineDeviceMacSetFlow()

    fun observeConnectionState(): Flow<ConnectionState> = connectionStateFlow

    fun observeOnlineDevices(): Flow<Set<MacAddress>?> = onlineDeviceMacSetFlow

    fun observeProxyDeviceController(): Flow<WifiDeviceController?> = proxyDeviceControllerStateFlow

    private var proxyConnectionStateListenerJob: Job? = null
    private var proxyNotificationListenerJob: Job? = null

    /**
     * The controller is stored before the listeners start, so the first notification already
     * passes the null-controller check in handleStatusNotification.
     */
    protected fun setProxyDevice(proxyDeviceController: WifiDeviceController) {
        proxyDeviceControllerStateFlow.value = proxyDeviceController
        onProxyDeviceChanged(proxyDeviceController)
    }

    abstract suspend fun getProxyDeviceController():WifiDeviceController?

    protected fun onProxyDeviceChanged(newProxyDeviceController: WifiDeviceController) {
        // The previous controller's listeners are cancelled first, so events from two proxies
        // never interleave.
        proxyConnectionStateListenerJob?.cancel(
            CancellationException("Cancelling proxy connection state listener on proxy device changed")
        )
        // The buffer lets state changes queue while the handler suspends on getDevices or
        // sendCommand, instead of holding up the controller's flow.
        proxyConnectionStateListenerJob = newProxyDeviceController.connectionStateFlow
            .buffer(16)
            .onEach { connectionState ->
                onProxyConnectionStateChanged(newProxyDeviceController, connectionState)
            }
            .launchIn(coroutineScope)

        proxyNotificationListenerJob?.cancel(
            CancellationException("Cancelling proxy notification listener on proxy device changed")
        )
        // Only MeshStatusNotification changes state here, and every other notification is dropped.
        proxyNotificationListenerJob = newProxyDeviceController.statusNotificationFlow
            .onEach { notification ->
                when (notification) {
                    is MeshStatusNotification -> handleStatusNotification(notification)
                    else -> {}
                }
            }.launchIn(coroutineScope)
    }

    protected open suspend fun onProxyConnectionStateChanged(
        deviceController: WifiDeviceController,
        connectionState: ConnectionState,
    ) {
        when (connectionState) {
            is ConnectionState.Ready -> {
                val devices = deviceService.getDevices(DeviceFilter.Location(locationId))
                // Mesh status is only queried when the location has a device that isn't C-Reach
                val canLoadMeshInfoDeviceId =
                    devices.firstOrNull { it.type.productCategory != ProductCategory.CReach } ?: return
                // The command's own result is discarded, and only a failure to send it is logged.
                val result = deviceController
                    .sendCommand(QueryMeshStatusCommand().ignoreResult().setTag(COMMAND_TAG))
                if (result is Err) {
                    log.e(result.error, "Can't get mesh status")
                }
            }
            is ConnectionState.Disconnecting ->
                onProxyDeviceConnectionLost()
            else -> {
            }
        }
    }

    /**
     * This runs inside the connection state listener that it cancels. The steps after the cancel
     * don't suspend, so they still complete.
     */
    private suspend fun onProxyDeviceConnectionLost() {
        log.i("Connection with WiFi proxy device has been lost @ location=$locationId")
        proxyDeviceControllerStateMutex.withLock {
            // Releasing first cancels and joins any pending acquire, so that acquire cannot store
            // a lock on the dead controller.
            releaseProxyConnectionLock()
            proxyConnectionStateListenerJob?.cancel(
                CancellationException("Cancelling proxy connection state listener on proxy device connection lost")
            )
            proxyNotificationListenerJob?.cancel(
                CancellationException("Cancelling proxy notification listener on proxy device connection lost")
            )
            proxyDeviceControllerStateFlow.value = null
            // The reacquire starts polling right away and succeeds once a new controller is set.
            if (keepConnectionAlive) {
                acquireProxyConnectionLock()
            }
        }
        // Back to unknown (null), not empty, because nothing is known about the mesh without a
        // proxy.
        setOnlineDevices(null)
    }

    // Runs undispatched with no suspension point, so notifications are applied in arrival order.
    private fun handleStatusNotification(notification: MeshStatusNotification) = coroutineScope.launch(start = CoroutineStart.UNDISPATCHED) {
        // Online state is tracked per device, so every address is reduced to its element #0
        val onlineMeshAddressesToAdd = mutableListOf<MeshAddress>()
        val onlineMeshAddressesToRemove = mutableListOf<MeshAddress>()

        for (state in notification.states) {
            if (state is MeshStateWithOnlineInfo) {
                val meshAddress = state.deviceAddress.withElement(0)
                if (state.state.online) {
                    onlineMeshAddressesToAdd.add(meshAddress)
                } else {
                    onlineMeshAddressesToRemove.add(meshAddress)
                }
            }
        }

        // The same monitor as setOnlineDevices, which re-enters it. Returning from here releases
        // the monitor.
        synchronized(onlineDevicesStateFlow) {
            // With no proxy the online state stays unknown.
            if (proxyDeviceControllerStateFlow.value == null) return@launch
            // A copy is built so the published set is never changed in place and the inequality
            // check in setOnlineDevices sees a new value.
            val set = ArraySet(onlineDevicesStateFlow.value)
            // Removals run before additions, so an address reported both offline and online ends
            // up online. For example, {A,B} with A offline and C online becomes {B,C}.
            for (address in onlineMeshAddressesToRemove) {
                set.remove(address)
            }
            for (address in onlineMeshAddressesToAdd) {
                set.add(address)
            }
            setOnlineDevices(set)
        }
    }

    internal fun setOnlineDevices(addressSet: Set<MeshAddress>?) {
        synchronized(onlineDevicesStateFlow) {
            // An equal set is neither logged nor republished.
            if (onlineDevicesStateFlow.value != addressSet) {
                log.v { "[WiFi] Online devices: $addressSet @ $locationId" }
                onlineDevicesStateFlow.value = addressSet
            }
        }
    }

    private var keepConnectionAlive = false
    private var proxyConnectionLock: ConnectionLock? = null
    private var acquireProxyConnectionLockJob: Job? = null

    @Synchronized
    fun keepConnectionAlive(keepAlive: Boolean) {
        // Repeated calls with the same value do nothing, so the lock is acquired or released once
        // per change.
        if (keepConnectionAlive == keepAlive) return
        log.d("[WiFi] Proxy keepConnectionAlive changed: $keepAlive @ $locationId")
        keepConnectionAlive = keepAlive
        if (keepAlive) {
            acquireProxyConnectionLock()
        } else {
            releaseProxyConnectionLock()
        }
    }

    @Synchronized
    private fun acquireProxyConnectionLock() {
        // Polls every 1000 ms until a controller exists. The job runs until it is cancelled or
        // succeeds. It runs on IO: releaseProxyConnectionLock blocks its caller, often a Default
        // thread, until this job ends, and Default may have no other thread to finish it on.
        acquireProxyConnectionLockJob = coroutineScope.launch(Dispatchers.IO) {
            // Wait until proxy controller not null
            var proxyDeviceController = getProxyDeviceController()
            // getProxyDeviceController is a suspend call, so the job can be cancelled between
            // polls as well as in delay.
            while (proxyDeviceController == null) {
                delay(1000L)
                proxyDeviceController = getProxyDeviceController()
            }
            // Stops a job that was cancelled while the last poll was running before it takes a
            // lock that nobody would release.
            ensureActive()
            // The lock is tagged with the location id, and the acquired handle is kept so
            // releaseProxyConnectionLock can free it.
            proxyConnectionLock = proxyDeviceController.newConnectionLock("wifi-proxy-${locationId.value}", ConnectionPriority.LOW_POWER)
                .acquire()
        }
    }

    /**
     * Cancels and joins any pending acquire before releasing, so that job cannot store a new lock
     * after the release. runBlocking blocks the calling thread, which holds this object's monitor,
     * until the job finishes on IO.
     */
    @Synchronized
    private fun releaseProxyConnectionLock() {
        acquireProxyConnectionLockJob?.let {
            it.cancel(CancellationException())
            runBlocking {
                it.join()
            }
        }

        // Clearing the field after release makes a second release do nothing.
        proxyConnectionLock?.release()
        proxyConnectionLock = null
    }

    /**
     * [WifiProxyManager.onlineDevicesStateFlow] ＋ [DeviceServiceDefault.observeAddressAssignmentChanges]
     * to [ArraySet] of [DeviceId] mac
     */
    private fun createOnlineDeviceMacSetFlow(): StateFlow<ArraySet<MacAddress>?> = combine(
        onlineDevicesStateFlow,
        deviceService.observeAddressAssignmentChanges().onStart { emit(Unit) },
        transform = { devices, _ -> devices }
    )
        .mapLatest {
            // The result is recomputed on each online-set change and each address assignment
            // change. The Unit from onStart lets combine emit before any assignment change.
            // mapLatest drops a lookup that has gone stale, and null passes through so that
            // unknown stays different from none online.
            if (it == null) {
                return@mapLatest null
            }

            val macSet = ArraySet<MacAddress>()
            // Addresses with no device id or MAC in this location are skipped. For example, {A,B}
            // where only A maps to a device gives a one-element set.
            it.forEach { meshAddress ->
                val deviceId = deviceService.lookupDeviceId(locationId, meshAddress)
                val mac = deviceId?.mac
                if (mac != null) {
                    macSet.add(mac)
                }
            }
            macSet
        }
        .stateIn(coroutineScope, SharingStarted.WhileSubscribed(), null)

    companion object {
        // Tag set on the mesh status query sent when the proxy becomes ready.
        private const val COMMAND_TAG = "proxyManager"
        private val log = Logging.getLogger("WifiProxyManager")
    }
}
