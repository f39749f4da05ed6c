/*
 * Keeps one camera's connection in step with whether its manager is active. A collector on the
 * manager's scope combines the active flag with a local connection flow. Going active while
 * Disconnected runs connect, going inactive while Connected runs disconnect, and scope
 * cancellation disconnects under NonCancellable. Each connection change is set on the flow at once
 * and copied into the manager's device state by a launched coroutine, which awaitConnection reads.
 * reset and tearDown cancel the collector, and reset also clears the stored connection and starts
 * a new collector.
 */
package com.selrono.tuyasdk.device

import com.github.michaelbull.result.Err
import com.selrono.tuyasdk.common.TuyaBean
import com.selrono.tuyasdk.common.device
import com.selrono.tuyasdk.device.TuyaDeviceConnection.Connected
import com.selrono.tuyasdk.device.TuyaDeviceConnection.Connecting
import com.selrono.tuyasdk.device.TuyaDeviceConnection.Disconnected
import com.tuya.smart.sdk.bean.DeviceBean
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class TuyaDeviceConnectionManagerImpl private constructor(private val manager: TuyaDeviceManager) :
    TuyaDeviceConnectionManager {

    /**
     * One-shot delay for the next connect: connect reads it and sets it back to zero, so only the
     * first attempt after setNextConnectionTimeout or reset waits.
     */
    private var nextConnectionTimeout = 0L
    private var trackJob: Job? = null
    private val scope = manager.scope
    private val deviceConnectionFlow = MutableStateFlow<TuyaDeviceConnection>(Disconnected)

    init {
        trackChanges()
    }

    private fun trackChanges() {
        trackJob = manager.active
            .combine(
                deviceConnectionFlow
            ) { active, deviceConnection -> CameraConnectionState(active, deviceConnection) }
            .onEach {
                when {
                    // connect runs inside onEach, so no further pair is handled until it returns,
                    // which can take many 30-second retries.
                    it.active && it.deviceConnection == Disconnected -> connect()
                    !it.active && it.deviceConnection == Connected -> disconnect()
                }
            }.onCompletion {
                if (it is CancellationException) {
                    log.d("Scope has been cancelled, tearing down.")
                    // NonCancellable lets the suspending disconnect finish even though the
                    // collecting coroutine is already cancelled.
                    withContext(NonCancellable) {
                        disconnect()
                    }
                }
            }.launchIn(scope)
    }

    // Waits for a device bean, then retries the controller connection every 30 seconds while the camera stays active.
    private suspend fun connect() {
        val timeout = nextConnectionTimeout
        nextConnectionTimeout = 0L
        delay(timeout)
        var attemptNumber = 1
        var bean = awaitDeviceBean()
        while (bean == null) {
            updateConnection(Disconnected)
            // Stops retrying once the manager is inactive, leaving the flow Disconnected.
            if (!manager.active.first()) return
            delay(30000L)

            attemptNumber += 1
            log.d("Device bean for connection attempt #$attemptNumber to camera ${manager.id}")
            updateConnection(Connecting)
            bean = awaitDeviceBean()
        }

        // Controller attempts are counted again from 1, separately from the bean attempts.
        attemptNumber = 1
        log.d("Connection attempt #$attemptNumber to camera ${manager.id}")
        // Any result other than Err ends connect without setting the flow to Connected here.
        if (manager.controller.connect() !is Err) return
        if (!manager.active.first()) return

        updateConnection(Disconnected)
        // With three failures, the controller attempts start at about 0, 30 and 60 seconds, plus
        // the time each connect call takes.
        delay(30000L)
        while (true) {
            attemptNumber += 1

            log.d("Connection attempt #$attemptNumber to camera ${manager.id}")
            if (manager.controller.connect() !is Err) return
            if (!manager.active.first()) return

            updateConnection(Disconnected)
            delay(30000L)
        }
    }

    /**
     * Stops the controller, then the cloud controller, then the api, one after another.
     */
    internal suspend fun disconnect() {
        manager.controller.disconnect()
        manager.cloudController.tearDown()
        manager.api.tearDown()
    }

    override fun updateConnection(connection: TuyaDeviceConnection) {
        deviceConnectionFlow.value = connection

        // The device state is updated asynchronously, so it may lag behind deviceConnectionFlow. The
        // updates may also run out of order, so each one writes the connection current by then.
        scope.launch {
            manager.modifyDeviceState { old ->
                old.update(TuyaDeviceStatePart.Connection(deviceConnectionFlow.value))
            }
        }
    }

    override suspend fun awaitConnection(): Boolean {
        try {
            return withTimeout(CONNECTION_TIMEOUT) {
                // A missing Connection part or Connecting keeps waiting. The first Connected or
                // Disconnected value decides the result, and only Connected gives true.
                val state = manager.deviceState.first {
                    val connection =
                        it[TuyaDeviceStatePart.Connection.Key] as TuyaDeviceStatePart.Connection?
                    connection?.connection != null && connection.connection != Connecting
                }
                (state[TuyaDeviceStatePart.Connection.Key] as TuyaDeviceStatePart.Connection?)?.connection == Connected
            }
        } catch (e: TimeoutCancellationException) {
            // After 20 seconds without a settled connection, the result is false.
            log.e(Exception(e), "Tuya connection timeout")
        }

        return false
    }

    override fun setNextConnectionTimeout(millis: Long) {
        nextConnectionTimeout = millis
    }

    override fun reset(nextConnectionTimeout: Long) {
        log.d("Resetting connection manager for camera ${manager.id}")
        // Cancelling makes the old collector's onCompletion see a CancellationException, so it
        // also runs disconnect.
        if (trackJob?.isActive == true) trackJob?.cancel()

        deviceConnectionFlow.value = Disconnected
        this.nextConnectionTimeout = nextConnectionTimeout

        scope.launch {
            manager.modifyDeviceState { old ->
                old.removeParts(TuyaDeviceStatePart.Connection.Key)
            }
        }

        // The new collector starts from Disconnected, so if the manager is active it connects
        // again after the given delay.
        trackChanges()
    }

    override suspend fun tearDown() {
        log.d("Tear down connection manager for camera ${manager.id}")
        if (trackJob?.isActive == true) trackJob?.cancel()
        disconnect()
    }

    private suspend fun awaitDeviceBean(): DeviceBean? {
        try {
            return withTimeout(DEVICE_BEAN_TIMEOUT) {
                // Waits up to 20 seconds for the bean bag to hold a Device entry, and gives null
                // on timeout.
                manager.beanBag.first { it[TuyaBean.Device.Key] != null }.device
            }
        } catch (e: TimeoutCancellationException) {
            log.e(Exception(e), "Tuya device bean timeout")
        }

        return null
    }

    companion object {
        const val CONNECTION_TIMEOUT = 20000L
        const val DEVICE_BEAN_TIMEOUT = 20000L

        val log: Timber.Tree
            get() = Timber.tag("TuyaDeviceConnectionManager")
    }

    class Factory @Inject constructor() {
        /**
         * The constructor is private, so instances are only made here, one per TuyaDeviceManager
         * passed in.
         */
        fun create(manager: TuyaDeviceManager) = TuyaDeviceConnectionManagerImpl(manager)
    }
}
