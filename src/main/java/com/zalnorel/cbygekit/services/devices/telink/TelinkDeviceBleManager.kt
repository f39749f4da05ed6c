/*
 * Manages one BLE link to a single Telink mesh device on top of BleManager. It connects on demand,
 * logs in with stored or default mesh credentials and derives a session key, which it then uses to
 * encrypt outgoing commands and decrypt incoming status notifications. Public operations go
 * through runOperation, which asks for a connection, waits for the Ready state and runs the work
 * on a priority pool under a timeout, returning a Result. Connection state lives in a replaying
 * shared flow that also serves as the monitor for state changes, and DeviceConnectionObserver plus
 * the GATT callback drive its transitions. Connection locks keep the link up and set its priority,
 * while an inactivity job disconnects once no operation or lock is active.
 */
package com.zalnorel.cbygekit.services.devices.telink

import com.zalnorel.cbygekit.services.devices.exception.DevicePairingException
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.content.Context
import android.util.ArrayMap
import android.util.Log
import androidx.core.content.ContextCompat
import com.zalnorel.cbygekit.foundation.GEManager
import com.zalnorel.cbygekit.foundation.Logging
import com.zalnorel.cbygekit.foundation.commands.Telink
import com.zalnorel.cbygekit.foundation.model.MacAddress
import com.zalnorel.cbygekit.foundation.util.Cancellable
import com.zalnorel.cbygekit.product.DeviceType
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.MeshDataProvider
import com.zalnorel.cbygekit.services.devices.command.DeviceCommand
import com.zalnorel.cbygekit.services.devices.controller.ConnectionLock
import com.zalnorel.cbygekit.services.devices.controller.ConnectionPriority
import com.zalnorel.cbygekit.services.devices.exception.DeviceCommandException
import com.zalnorel.cbygekit.services.devices.exception.DeviceOperationException
import com.zalnorel.cbygekit.services.devices.exception.DeviceSessionKeyException
import com.zalnorel.cbygekit.services.devices.model.CommissioningStatus
import com.zalnorel.cbygekit.services.devices.model.ConnectionState
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.devices.model.DisconnectionReason
import com.zalnorel.cbygekit.services.devices.model.MeshCredentials
import com.zalnorel.cbygekit.services.devices.model.current
import com.zalnorel.cbygekit.services.devices.model.isConnected
import com.zalnorel.cbygekit.services.devices.model.notification.AbstractStatusNotification
import com.zalnorel.cbygekit.services.devices.model.notification.MultipartNotification
import com.zalnorel.cbygekit.services.devices.model.notification.MultipartNotificationJoiner
import com.zalnorel.cbygekit.services.devices.model.notification.MultipartStartNotification
import com.zalnorel.cbygekit.services.devices.model.notification.StatusNotification
import com.zalnorel.cbygekit.services.devices.model.notification.StatusNotificationParserContext
import com.zalnorel.cbygekit.util.DataBytes
import com.zalnorel.cbygekit.util.Priority
import com.zalnorel.cbygekit.util.PriorityKey
import com.zalnorel.cbygekit.util.PriorityQueueDispatcher
import com.zalnorel.cbygekit.util.PriorityQueueExecutor
import com.zalnorel.cbygekit.util.plus
import com.zalnorel.cbygekit.util.PriorityRunnable
import com.zalnorel.cbygekit.util.awaitCompletion
import com.zalnorel.cbygekit.util.awaitCompletionOrThrow
import com.zalnorel.cbygekit.util.awaitResult
import com.zalnorel.cbygekit.util.getRequestValue
import com.zalnorel.cbygekit.util.requireCharacteristic
import com.zalnorel.cbygekit.util.requireService
import com.zalnorel.cbygekit.util.runWithRetry
import com.zalnorel.cbygekit.util.threadFactory
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.mapError
import com.github.michaelbull.retry.policy.constantDelay
import com.github.michaelbull.retry.policy.limitAttempts
import com.github.michaelbull.retry.policy.plus
import com.github.michaelbull.retry.policy.retryUnless
import java.io.IOException
import java.util.concurrent.CancellationException
import java.util.concurrent.Executors
import java.util.concurrent.FutureTask
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import no.nordicsemi.android.ble.BleManager
import no.nordicsemi.android.ble.RequestQueue
import no.nordicsemi.android.ble.callback.FailCallback
import no.nordicsemi.android.ble.data.Data
import no.nordicsemi.android.ble.observer.ConnectionObserver

/**
 * Each instance is bound to one MAC address and device type. The MeshDataProvider supplies
 * credentials and address lookups, and the parser context is handed to the notification parser
 * built below.
 */
internal class TelinkDeviceBleManager(
    context: Context,
    private val mac: MacAddress,
    private val deviceType: DeviceType,
    private val meshDataProvider: MeshDataProvider,
    private val notificationParserContext: StatusNotificationParserContext,
) : BleManager(context) {

    companion object {
        private val log = Logging.getLogger("TelinkDeviceBleManager")
        /**
         * Limit for one block queued through enqueueCommandBlock: 20 * 1000 = 20000 ms, after
         * which the block's task is cancelled with interruption.
         */
        private const val COMMAND_BLOCK_TIMEOUT_MILLIS = 20 * 1000L

        // Factory default Telink mesh credentials
        private const val DEFAULT_MESH_NAME = "telink_mesh1"
        /**
         * Used for the fallback login when the first attempt with stored credentials is rejected,
         * and by initialize when the provider returns no credentials.
         */
        private const val DEFAULT_MESH_PASS = "123"

        /**
         * Logger that only emits when verboseBleLogging is on; the custom getter reads the config
         * on every access, so a change to the flag applies to the next log call.
         */
        private val trace get() = log.flag(GEManager.sdkConfig.verboseBleLogging)
    }

    /**
     * Pending inactivity disconnect; replaced by restartAutoDisconnectJob and cancelled by
     * stopAutoDisconnectJob, both synchronized on the manager instance.
     */
    private var autoDisconnectJob: Job? = null
    /**
     * Reason passed to the last disconnectAsync call; read when the link starts going down and
     * reset to null once it is down, so a later disconnect without a request falls back to the
     * platform code or UNKNOWN.
     */
    private var disconnectionRequestReason: DisconnectionReason? = null
    /**
     * replay = 1 lets current read the latest state. The extra buffer lets tryEmit from
     * inside synchronized blocks succeed without suspending while collectors lag behind.
     */
    private val _connectionStateFlow = MutableSharedFlow<ConnectionState>(
        replay = 1,
        extraBufferCapacity = 96
    ).apply {
        // Seeds the replay slot so current always has a value, even before the first real
        // transition.
        tryEmit(ConnectionState.NONE)
    }
    /**
     * Same object as _connectionStateFlow, used only as the monitor for blocks that read or change
     * connection state and disconnectionRequestReason; the monitor is reentrant, so
     * setConnectionState can be called while it is already held.
     */
    private val connectionStateLock: SharedFlow<ConnectionState> = getConnectionStateFlow()
    /**
     * Device information firmware characteristic; set during service discovery and cleared on
     * disconnect, hence volatile for readers on operation threads.
     */
    @Volatile private var firmwareCharacteristic: BluetoothGattCharacteristic? = null
    /**
     * Set by authDevice from the credentials that worked, and read by CommandDelegate to choose
     * notification sources and recipients; on disconnect DEVICE_WAS_RESET is kept and any other
     * value drops to UNKNOWN.
     */
    private val commissioningStatusFlow = MutableStateFlow(CommissioningStatus.UNKNOWN)
    /**
     * Null until authDevice derives a key; getSessionKey suspends until it becomes non-null. It is
     * cleared at the start of pairing and on disconnect.
     */
    private val sessionKeyStateFlow = MutableStateFlow<ByteArray?>(null)
    private val connectionObserver = DeviceConnectionObserver()
    /**
     * SupervisorJob, so one failing child such as a notification handler or a timer does not
     * cancel the others.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob())
    /**
     * A single thread, so notifications are decrypted and parsed one at a time in arrival order,
     * and the multipart state below is only touched from that thread.
     */
    private val notificationDispatcher = Executors.newFixedThreadPool(1) {
        Thread(it, "TelinkBleNotificationDispatcher")
    }.asCoroutineDispatcher()
    /**
     * No replay and 128 buffered items; when the buffer is full, emit suspends the notification
     * thread, which holds back later notifications instead of dropping them. With no collectors,
     * emitted items are not kept.
     */
    private val statusNotificationSharedFlow = MutableSharedFlow<StatusNotification>(
        replay = 0,
        extraBufferCapacity = 128,
        onBufferOverflow = BufferOverflow.SUSPEND
    )
    val statusNotificationFlow: Flow<StatusNotification> = statusNotificationSharedFlow
    /**
     * Active locks. While any is held, the link is reconnected after drops, protected from the
     * inactivity disconnect and given the highest requested priority. Guarded by synchronizing on
     * the list itself.
     */
    internal val connectionLocks: ArrayList<ConnectionLock> = arrayListOf()
    /**
     * Keyed by the notification's key, so parts of several multipart messages can be assembled at
     * the same time.
     */
    private val multipartNotificationJoiners = ArrayMap<Any, MultipartNotificationJoiner>()

    //    Telink characteristics
    @Volatile private var telinkCommandCharacteristic: BluetoothGattCharacteristic? = null
    /**
     * These characteristic handles are filled during service discovery and nulled in the GATT
     * callback's onDeviceDisconnected; the command and OTA paths check them for null before
     * writing.
     */
    @Volatile private var telinkStatusCharacteristic: BluetoothGattCharacteristic? = null
    @Volatile private var telinkPairCharacteristic: BluetoothGattCharacteristic? = null
    @Volatile private var telinkOtaCharacteristic: BluetoothGattCharacteristic? = null
    @Volatile private var firmwarePatchCharacteristic: BluetoothGattCharacteristic? = null

    /**
     * Last priority sent to the device, so adjustConnectionPriority only issues a request when the
     * wanted level changes; reset to null on disconnect so the next connection sends a request
     * again.
     */
    private var requestedConnectionPriority: ConnectionPriority? = null
    /**
     * Up to four threads run operations, ordered by the PriorityKey that runOperation adds to the
     * coroutine context.
     */
    private val operationDispatcher = PriorityQueueDispatcher(
        maxThreads = 4,
        threadFactory = threadFactory("TelinkOperationDispatcher-#")
    )
    /**
     * One thread, so queued command blocks run strictly one after another in priority order.
     */
    private val commandQueueExecutor = PriorityQueueExecutor(
        maxThreads = 1,
        threadFactory = {
            Thread(it, "TelinkCommandExecutor")
        }
    )
    private val notificationParser = TelinkNotificationParser(mac, notificationParserContext)
    /**
     * Last multipart part seen; an equal part arriving right after it is ignored as a repeat.
     */
    private var recentMultipartNotification: MultipartNotification? = null
    /**
     * Number of runOperation calls in flight; the inactivity job only disconnects while it is
     * zero.
     */
    private val ongoingOperationCount = AtomicInteger()

    init {
        // Registered at construction, so transitions from the very first connect reach
        // setConnectionState.
        setConnectionObserver(connectionObserver)
    }

    fun getConnectionStateFlow(): SharedFlow<ConnectionState> {
        return _connectionStateFlow
    }

    fun observeCommissioningStatus(): StateFlow<CommissioningStatus> {
        return commissioningStatusFlow
    }

    /**
     * Receives both single notifications and assembled multipart results, and suspends while the
     * shared flow's buffer is full.
     */
    private suspend fun onStatusNotificationReceived(notification: StatusNotification) {
        log.d { "Status notification received @ $mac / $deviceType: $notification" }
        statusNotificationSharedFlow.emit(notification)
    }

    /**
     * Routes BleManager's own log output. WARN and above always go to the BLE tag; INFO and below
     * are logged at VERBOSE only when traceBleInternals is on, and are dropped otherwise.
     */
    override fun log(priority: Int, message: String) {
        if (priority > Log.INFO) {
            log.tag("BLE").log(priority, message)
        } else if (GEManager.sdkConfig.traceBleInternals) {
            trace.tag("BLE").log(Log.VERBOSE, message)
        }
    }

    /**
     * Starts a connection unless one is already in progress or established; in those cases it only
     * pushes back the inactivity timer. The check and the state change run under
     * connectionStateLock, so two callers cannot both start a connect.
     */
    fun connectAsync() {
        synchronized(connectionStateLock) {
            val connectionState = getConnectionStateFlow().current
            if (connectionState is ConnectionState.Connecting || connectionState.isConnected(false)) {
                restartAutoDisconnectJob()
                return
            }
            // Connecting is set before the request is enqueued, so a concurrent caller that takes
            // the lock next sees it and returns early.
            setConnectionState(ConnectionState.Connecting)
            val bluetoothManager = ContextCompat.getSystemService(context, BluetoothManager::class.java)
            if (bluetoothManager != null) {
                // The timer starts with the attempt, so a link nobody uses is dropped after the
                // inactivity timeout unless an operation or a lock holds it.
                restartAutoDisconnectJob()
                // The request retries CONNECT_RETRY_COUNT times with CONNECT_RETRY_DELAY between
                // attempts, and each attempt is limited by CONNECT_TIMEOUT_MILLIS.
                connect(bluetoothManager.adapter.getRemoteDevice(getMacAddress()))
                    .timeout(TelinkConfig.CONNECT_TIMEOUT_MILLIS)
                    .retry(TelinkConfig.CONNECT_RETRY_COUNT, TelinkConfig.CONNECT_RETRY_DELAY)
                    .done { _ ->
                        restartAutoDisconnectJob()
                    }.fail { _, status ->
                        synchronized(connectionStateLock) {
                            val state = getConnectionStateFlow().current
                            if (state is ConnectionState.FailedToConnect) {
                                val dt = System.currentTimeMillis() - state.timestamp
                                // A failure reported less than 777 ms after the last
                                // FailedToConnect, such as one just set by
                                // DeviceConnectionObserver.onDeviceFailedToConnect, is dropped.
                                // This keeps the state from being emitted twice, while the delayed
                                // reconnect is still scheduled for this attempt.
                                if (dt < 777) {
                                    // A failure because Bluetooth is off schedules no reconnect,
                                    // even inside the 777 ms window.
                                    if (status != FailCallback.REASON_BLUETOOTH_DISABLED) {
                                        reconnectIfNecessaryDelayed()
                                    }
                                    return@fail
                                }
                            }
                            // Disconnecting is emitted before FailedToConnect, the same two-step
                            // sequence that the observer's onDeviceFailedToConnect produces.
                            setConnectionState(
                                ConnectionState.Disconnecting(DisconnectionReason.FAILED_TO_CONNECT)
                            )
                            // Bluetooth off maps to LINK_UNAVAILABLE with no reconnect. Any other
                            // status maps to UNKNOWN and reconnects 350 ms later if connection
                            // locks are held.
                            if (status == FailCallback.REASON_BLUETOOTH_DISABLED) {
                                setConnectionState(
                                    ConnectionState.FailedToConnect(
                                        DisconnectionReason.LINK_UNAVAILABLE
                                    )
                                )
                            } else {
                                log.w("Failed to connect. Status=$status")
                                setConnectionState(
                                    ConnectionState.FailedToConnect(
                                        DisconnectionReason.UNKNOWN
                                    )
                                )
                                reconnectIfNecessaryDelayed()
                            }
                        }
                    }.enqueue()
            } else {
                // Without a BluetoothManager service, the same Disconnecting then FailedToConnect
                // pair is emitted with NOT_SUPPORTED, and no reconnect is scheduled.
                log.e("Bluetooth is not supported on this hardware")
                setConnectionState(
                    ConnectionState.Disconnecting(
                        DisconnectionReason.FAILED_TO_CONNECT
                    )
                )
                setConnectionState(ConnectionState.FailedToConnect(DisconnectionReason.NOT_SUPPORTED))
            }
        }
    }

    /**
     * Only acts when connecting or connected, so calling it on an idle manager leaves the reason
     * unset. The reason is stored before the disconnect request so the observer callbacks can
     * report it.
     */
    fun disconnectAsync(reason: DisconnectionReason = DisconnectionReason.CLIENT) {
        synchronized(connectionStateLock) {
            val current = getConnectionStateFlow().current
            if (current is ConnectionState.Connecting || current.isConnected(false)) {
                setDisconnectionReason(reason)
                disconnect().enqueue()
            }
        }
    }

    /**
     * Suspends until the state flow holds Ready; because the flow replays its latest value, a
     * manager that is already Ready returns at once. Throws TimeoutCancellationException after
     * timeoutMillis.
     */
    internal suspend fun awaitConnectionReady(timeoutMillis: Long = TelinkConfig.CONNECT_TIMEOUT_MILLIS) {
        withTimeout(timeoutMillis) {
            // Filter while flow is locked
            getConnectionStateFlow().first {
                synchronized(connectionStateLock) {
                    it is ConnectionState.Ready
                }
            }
        }
    }

    /**
     * Queues a suspend block on the single command thread, ordered by the delegate's priority. The
     * block runs inside runBlocking, so the next block waits until this one returns or is
     * cancelled; its failures are only logged.
     */
    fun enqueueCommandBlock(delegate: CommandDelegate, action: suspend () -> Unit) {
        val wrapper = FutureTask {
            log.v { "Executing command #${delegate.instanceId}..." }
            try {
                runBlocking { action() }
            } catch (ex: Throwable) {
                log.w(ex, "Command #${delegate.instanceId} block execution failed")
            }
        }
        // The 20 s timer starts when the executor picks up the runnable, so time spent waiting in
        // the queue is not counted. cancel(true) interrupts the command thread; if the task has
        // already finished, cancel returns false and nothing is logged.
        commandQueueExecutor.execute(PriorityRunnable(delegate.priority) {
            coroutineScope.launch {
                delay(COMMAND_BLOCK_TIMEOUT_MILLIS)
                if (wrapper.cancel(true)) {
                    log.d("Command #${delegate.instanceId} block execution has been cancelled due to time out")
                }
            }
            wrapper.run()
        })
    }

    /**
     * Shared wrapper for public operations. It counts itself as in flight, asks for a connection,
     * waits for Ready on the priority pool, then runs the operation under
     * OPERATION_TIMEOUT_MILLIS. Failures become Err; cancellation of the caller is rethrown, while
     * a timeout is reported as an error.
     */
    private suspend fun <T> runOperation(
        priority: PriorityKey,
        operation: suspend () -> T
    ): Result<T, DeviceOperationException> {
        return try {
            ongoingOperationCount.incrementAndGet()
            val result = try {
                connectAsync()
                withContext(operationDispatcher + priority) {
                    awaitConnectionReady()
                    withTimeout(TelinkConfig.OPERATION_TIMEOUT_MILLIS) {
                        operation()
                    }
                }
            } finally {
                // Restarting the timer after every operation, successful or not, gives each one a
                // full inactivity window after it ends.
                if (ongoingOperationCount.decrementAndGet() < 0) {
                    error("ongoingOperationCount is negative")
                }
                restartAutoDisconnectJob()
            }
            Ok(result)
        } catch (ex: Throwable) {
            // TimeoutCancellationException is also a CancellationException, so it has to be
            // excluded here to be turned into an Err.
            if (ex is CancellationException && ex !is TimeoutCancellationException) throw ex
            Err(ex)
        }.mapError { ex ->
            ex as? DeviceOperationException ?: DeviceOperationException("BLE operation failed", ex)
        }
    }

    /**
     * Builds a CommandDelegate that carries the command's priority, retry count and write type,
     * then runs sendCommandWithCancellation through runOperation. The PriorityKey carries the send
     * time from System.nanoTime along with the command priority.
     */
    suspend fun sendCommand(
        command: DeviceCommand<*, *>,
        destination: MeshAddress
    ): Result<Unit, DeviceCommandException> {
        val time = System.nanoTime()
        val instanceId = command.instanceId
        when {
            !command.tag.isNullOrEmpty() -> {
                log.d { "Sending command #$instanceId ${command.simpleName} (tag='${command.tag}') to $destination @ $mac / $deviceType..." }
            }
            else -> {
                log.d { "Sending command #$instanceId ${command.simpleName} to $destination @ $mac / $deviceType..." }
            }
        }
        val priorityKey = PriorityKey(command.priority, time)
        val delegate = CommandDelegate(
            priority = priorityKey,
            instanceId = instanceId,
            retryCount = command.retryCount,
            writeType = command.writeType
        )
        val result = runOperation<Unit>(priorityKey) {
            sendCommandWithCancellation(command, delegate, destination)
        }
        // Any operation error, including a timeout while waiting for Ready, is wrapped with the
        // command id and destination.
        return result.mapError { ex ->
            DeviceCommandException("Can't send command #$instanceId ${command.simpleName} to $destination", ex)
        }
    }

    /**
     * Waits for authDevice to publish a key; the default wait is 5 * 1000 = 5000 ms. A timeout
     * becomes DeviceSessionKeyException, which the notification handler logs as a warning rather
     * than as a parse error.
     */
    private suspend fun getSessionKey(timeoutMillis: Long = 5 * 1000L): ByteArray {
        return try {
            withTimeout(timeoutMillis) {
                sessionKeyStateFlow
                    .filterNotNull()
                    .first()
            }
        } catch (ex: TimeoutCancellationException) {
            throw DeviceSessionKeyException("Can't get session key", ex)
        }
    }

    /**
     * Enables mesh status notifications by writing the single byte 1 to the status characteristic.
     * With maxAttempts = 3, failures on attempts 1 and 2 are logged and retried after 500 ms; a
     * failure on attempt 3, or any cancellation, leaves the loop and is handled below.
     */
    suspend fun subscribeToMeshNotifications(maxAttempts: Int = 3): Result<Unit, DeviceOperationException> {
        return try {
            var attempt = 1
            while (attempt <= maxAttempts) {
                try {
                    // Read inside the loop, so a handle filled in by a reconnect during the 500 ms
                    // wait is used on the next attempt.
                    val characteristic = checkNotNull(telinkStatusCharacteristic) {
                        "telinkStatusCharacteristic is null"
                    }
                    writeCharacteristic(
                        characteristic,
                        byteArrayOf(1)
                    ).awaitCompletionOrThrow { status ->
                        IOException("Mesh notifications write failed, status=$status")
                    }
                    log.d("Mesh notifications have been enabled @ ${mac.value} / $deviceType")
                    break
                } catch (ex: Exception) {
                    if (attempt == maxAttempts || ex is CancellationException) throw ex
                    log.e(ex, "Error enabling mesh notifications. Will retry...")
                    delay(500L)
                    attempt++
                }
            }
            Ok(Unit)
        } catch (ex: Throwable) {
            // Same rule as runOperation: cancellation of the caller propagates, while timeouts
            // become Err.
            if (ex is CancellationException && ex !is TimeoutCancellationException) throw ex
            Err(ex)
        }.mapError { ex ->
            ex as? DeviceOperationException ?: DeviceOperationException(
                "Can't enable mesh notifications @${mac.value} / $deviceType",
                ex
            )
        }
    }

    /**
     * Encrypts one Telink command with the session key, the device MAC, the destination address
     * and the sequence number, then writes it to the command characteristic. Waiting for Ready
     * first also makes the key available, because authDevice sets the key before it emits Ready.
     */
    internal suspend fun writeCommand(
        command: Telink.COMMANDS,
        params: ByteArray? = null,
        destination: MeshAddress,
        sequence: Int,
        delegate: CommandDelegate
    ) {
        awaitConnectionReady()
        val sessionKey: ByteArray = getSessionKey()
        val encryptedBytes: ByteArray = Telink.generateEncryptedCommandBytes(
            sessionKey,
            getMacAddress(),
            destination.address,
            command,
            sequence,
            params
        ).asByteArray()
        // Example: retryCount 2 gives limitAttempts(3), so up to three writes 500 ms apart; a
        // cancellation is never retried. A null retryCount uses the default from TelinkConfig.
        val retryCount = delegate.retryCount ?: TelinkConfig.DEFAULT_WRITE_COMMAND_RETRY_COUNT
        val retryPolicy = retryUnless<Throwable> { reason is CancellationException } +
            limitAttempts(retryCount + 1) +
            constantDelay(500L)
        runWithRetry(retryPolicy) {
            // The handle is read again on every attempt, so each retry uses whatever the current
            // connection has set.
            val characteristic = checkNotNull(telinkCommandCharacteristic) { "telinkCommandCharacteristic is null" }
            writeCharacteristic(characteristic, encryptedBytes).awaitCompletionOrThrow { status ->
                IOException("Command #${delegate.instanceId} write failed, status=$status")
            }
        }
    }

    /**
     * Same as the overload above, but the command body is already built by the caller and is
     * encrypted as given, with no separate parameter block.
     */
    internal suspend fun writeCommand(
        commandBody: ByteArray,
        destination: MeshAddress,
        sequence: Int,
        delegate: CommandDelegate
    ) {
        awaitConnectionReady()
        val sessionKey: ByteArray = getSessionKey()
        val encryptedBytes: ByteArray = Telink.generateEncryptedCommandBytes(
            sessionKey,
            getMacAddress(),
            destination.address,
            commandBody,
            sequence
        ).asByteArray()
        val retryCount = delegate.retryCount ?: TelinkConfig.DEFAULT_WRITE_COMMAND_RETRY_COUNT
        val retryPolicy = retryUnless<Throwable> { reason is CancellationException } +
            limitAttempts(retryCount + 1) +
            constantDelay(500L)
        runWithRetry(retryPolicy) {
            val characteristic = checkNotNull(telinkCommandCharacteristic) { "telinkCommandCharacteristic is null" }
            writeCharacteristic(characteristic, encryptedBytes).awaitCompletionOrThrow { status ->
                IOException("Command #${delegate.instanceId} write failed, status=$status")
            }
        }
    }

    /**
     * Adapts callback-style requests to runOperation at default priority; as suspendCoroutine
     * requires, the block must resume the continuation exactly once.
     */
    private suspend fun <T> suspendCoroutineForOperation(
        block: (Continuation<T>) -> Unit
    ): Result<T, DeviceOperationException> {
        return runOperation(PriorityKey.default()) {
            suspendCoroutine(block)
        }
    }

    /**
     * Written under the state lock so the observer callbacks, which read and clear it under the
     * same lock, see a consistent value.
     */
    private fun setDisconnectionReason(disconnectionReason: DisconnectionReason) {
        synchronized(connectionStateLock) {
            disconnectionRequestReason = disconnectionReason
        }
    }

    /**
     * Emits only on change, so repeated calls with an equal state, such as a second Disconnecting
     * with the same reason, reach collectors once.
     */
    private fun setConnectionState(state: ConnectionState) {
        synchronized(connectionStateLock) {
            val currentState = _connectionStateFlow.current
            if (currentState != state) {
                log.i("BLE connection state changed: $state, was: $currentState @ $mac / $deviceType")
                _connectionStateFlow.tryEmit(state)
            }
        }
    }

    /**
     * Runs on the single notification thread. It decrypts with the session key, parses, and either
     * publishes the notification or feeds it to a multipart joiner. Session key timeouts are
     * logged as warnings; any other failure, including a missing joiner, is logged as a parse
     * error, and the notification is dropped.
     */
    private fun onStatusNotificationDataReceived(data: Data) = coroutineScope.launch(notificationDispatcher) {
        try {
            val parser = this@TelinkDeviceBleManager.notificationParser
            val decryptedBytes = parser.decryptNotificationData(data, getSessionKey())
            val dataBytes = DataBytes(decryptedBytes)
            trace.v { "Notification data decrypted @ $mac / $deviceType: $dataBytes" }
            val notification: StatusNotification? = notificationParser.parseStatusNotification(dataBytes)
            // A null result means the parser produced no notification from these bytes, and
            // nothing is published.
            if (notification != null) {
                if (notification is MultipartNotification) {
                    // Equality with the previous part filters an immediate repeat; a repeat that
                    // arrives after a different part is not caught here.
                    if (notification == recentMultipartNotification) {
                        return@launch
                    } else {
                        recentMultipartNotification = notification
                    }
                    val joiner = when (notification) {
                        is MultipartStartNotification -> {
                            val joiner = notification.createJoiner()
                            multipartNotificationJoiners[notification.key] = joiner
                            joiner
                        }
                        else -> multipartNotificationJoiners[notification.key]
                            ?: error("Joiner not found. Key=$notification")
                    }
                    log.v("Multipart notification received: $notification, address: ${notification.sourceAddress}")
                    // The assembled result is published once the joiner accepts the part and
                    // reports itself complete, and it takes the source address of the part that
                    // completed it.
                    if (joiner.onNotification(notification) && joiner.isComplete) {
                        val resultNotification = joiner.assembleResultNotification()
                        when (resultNotification) {
                            is AbstractStatusNotification -> {
                                resultNotification.sourceAddress = notification.sourceAddress
                            }
                            else -> throw RuntimeException("Notification doesn't inherit AbstractStatusNotification")
                        }
                        this@TelinkDeviceBleManager.onStatusNotificationReceived(resultNotification)
                    }
                } else {
                    onStatusNotificationReceived(notification)
                }
            }
        } catch (ex: DeviceSessionKeyException) {
            log.w(ex, "Can't handle status notification")
        } catch (ex: Exception) {
            log.e(ex, "Can't parse status notification")
        }
    }

    /**
     * Attaches failure handlers to an auth queue: an invalid queue or a failing request
     * disconnects with INIT_FAILED.
     */
    private fun RequestQueue.handleAuthFailure(): RequestQueue {
        return invalid {
            log.w("Device auth has failed - invalid request")
            this@TelinkDeviceBleManager.disconnectAsync(DisconnectionReason.INIT_FAILED)
        }
            .fail { _, status ->
                log.w("Device auth has failed - status=$status")
                this@TelinkDeviceBleManager.disconnectAsync(DisconnectionReason.INIT_FAILED)
            }
    }

    /**
     * Writes login bytes built from meshName and meshPass to the pair characteristic, then reads
     * the reply. A one-byte reply counts as rejection; a longer reply is used to derive the
     * session key. attempt is 1 for the first try and 2 for the default-credential fallback.
     */
    private fun RequestQueue.authDevice(
        meshName: String,
        meshPass: String,
        deviceWasReset: Boolean,
        attempt: Int = 1
    ): RequestQueue {
        log.v("Authenticating: meshName=${meshName}, deviceWasReset=${deviceWasReset}, attempt=$attempt")
        val connectionBytes = Telink.generateConnectBytes(meshName, meshPass).asByteArray()
        val bleManager = this@TelinkDeviceBleManager
        return this
            .add(
                bleManager.writeCharacteristic(
                    bleManager.telinkPairCharacteristic,
                    connectionBytes
                )
            )
            .add(
                bleManager
                    .readCharacteristic(bleManager.telinkPairCharacteristic)
                    .with { _, data ->
                        val dataLength = data.size()
                        if (dataLength == 1) {
                            // Only a first attempt with non-default credentials falls back, as a
                            // new atomic queue enqueued from inside this callback. Example: the
                            // stored name is rejected on attempt 1, so the manager retries with
                            // DEFAULT_MESH_NAME at attempt 2; if that is rejected too, the else
                            // branch disconnects with AUTH_FAILED.
                            if (attempt == 1 && meshName != DEFAULT_MESH_NAME) {
                                log.w("Auth failure. Will attempt to auth with default credentials...")
                                val queue = bleManager.beginAtomicRequestQueue()
                                val newRequestQueue = queue.authDevice(
                                    meshName = DEFAULT_MESH_NAME,
                                    meshPass = DEFAULT_MESH_PASS,
                                    deviceWasReset = false,
                                    attempt = 2
                                )
                                newRequestQueue.handleAuthFailure().enqueue()
                            } else {
                                // The attempt 0 used by pairMeshQueue also lands here, so a
                                // rejected login after pairing disconnects instead of trying the
                                // defaults.
                                commissioningStatusFlow.value = CommissioningStatus.UNKNOWN
                                bleManager.disconnectAsync(DisconnectionReason.AUTH_FAILED)
                            }
                        } else {
                            // An accepted name equal to the provider's default mesh name gives
                            // DEVICE_WAS_RESET when the caller reported a reset or only the
                            // fallback (attempt > 1) worked, and UNCOMMISSIONED otherwise; any
                            // other accepted name gives COMMISSIONED.
                            val commissioningStatus = if (meshName == meshDataProvider.getDefaultMeshName()) {
                                if (deviceWasReset || attempt > 1) CommissioningStatus.DEVICE_WAS_RESET else CommissioningStatus.UNCOMMISSIONED
                            } else {
                                CommissioningStatus.COMMISSIONED
                            }
                            commissioningStatusFlow.value = commissioningStatus
                            // Derived from the accepted credentials and the reply bytes, so a
                            // fallback login yields a key for the default mesh.
                            val sessionKey: ByteArray? = Telink.generateSessionKey(
                                meshName.encodeToByteArray(),
                                meshPass.encodeToByteArray(),
                                data.value ?: error("Data is null")
                            )?.asByteArray()
                            // The key is set before Ready is emitted, so anything resumed by
                            // awaitConnectionReady finds it already available.
                            sessionKeyStateFlow.value = sessionKey
                            bleManager.setConnectionState(
                                ConnectionState.Ready(commissioningStatus)
                            )
                            // Applies the priority that held connection locks ask for, now that
                            // the link is usable.
                            bleManager.adjustConnectionPriority()
                        }
                    })
    }

    /**
     * Pair with the remote mesh device: writes the encrypted mesh name, password and long term
     * key, then logs in with the new credentials.
     */
    suspend fun pairMesh(credentials: MeshCredentials): Result<Unit, DeviceOperationException> =
        runOperation<Unit>(PriorityKey(Priority.URGENT)) {
            // Goes through runOperation with URGENT priority, so it also waits for Ready and is
            // bounded by the operation timeout.
            pairMeshQueue(credentials)
        }

    /**
     * Each credential field is padded to 16 bytes, encrypted with the current session key,
     * prefixed with its one-byte opcode and padded to 17 bytes. The three writes and the
     * confirmation read run as one atomic queue; after a confirmed reply, login is repeated with
     * the new credentials to derive a fresh session key.
     */
    private suspend fun pairMeshQueue(credentials: MeshCredentials) {
        val meshName: String = credentials.meshName
        val meshPass: String = credentials.meshPass
        var nameBytes: UByteArray = meshName.toByteArray().asUByteArray()
        var passBytes: UByteArray = meshPass.toByteArray().asUByteArray()
        // Without a supplied long term key, Telink.DEFAULTLTK is used.
        var ltkBytes: UByteArray = credentials.longTermKey ?: Telink.DEFAULTLTK

        nameBytes = Telink.pad(nameBytes, 0u, 16)
        passBytes = Telink.pad(passBytes, 0u, 16)
        ltkBytes = Telink.pad(ltkBytes, 0u, 16)

        // Read here, before the queue below clears it, so encryption uses the key from the current
        // login.
        val sessionKey: UByteArray = getSessionKey().asUByteArray()
        nameBytes = Telink.encrypt(sessionKey, nameBytes)
        passBytes = Telink.encrypt(sessionKey, passBytes)
        ltkBytes = Telink.encrypt(sessionKey, ltkBytes)

        // Prepend opcodes to each command
        nameBytes = (byteArrayOf(Telink.OPCODE.PAIR_NETWORK_NAME.opCode.toByte()) + nameBytes.asByteArray()).asUByteArray()
        passBytes = (byteArrayOf(Telink.OPCODE.PAIR_PASS.opCode.toByte()) + passBytes.asByteArray()).asUByteArray()
        ltkBytes = (byteArrayOf(Telink.OPCODE.PAIR_LTK.opCode.toByte()) + ltkBytes.asByteArray()).asUByteArray()

        nameBytes = Telink.pad(nameBytes, 0u, 17)
        passBytes = Telink.pad(passBytes, 0u, 17)
        ltkBytes = Telink.pad(ltkBytes, 0u, 17)

        // Set from the read callback inside the queue, and read only after awaitCompletionOrThrow
        // returns.
        var confirmed: Boolean = false

        // Clearing the key when the queue starts makes getSessionKey callers wait for the
        // post-pairing login; notification handling that finds no key within 5 s logs a warning
        // and drops the notification.
        beginAtomicRequestQueue()
            .before {
                // Forget the session key.
                sessionKeyStateFlow.value = null
            }
            .add(writeCharacteristic(telinkPairCharacteristic, nameBytes.asByteArray().copyOf()))
            .add(writeCharacteristic(telinkPairCharacteristic, passBytes.asByteArray().copyOf()))
            .add(writeCharacteristic(telinkPairCharacteristic, ltkBytes.asByteArray().copyOf()))
            .add(
                readCharacteristic(telinkPairCharacteristic)
                    .with { _: BluetoothDevice, data: Data ->
                        val value = data.value ?: error("Data is null")
                        // TODO Need to check other response types.
                        if (value[0].toUByte() == Telink.OPCODE.PAIR_CONFIRM.opCode) {
                            confirmed = true
                        }
                    }
            )
            .awaitCompletionOrThrow { i: Int -> DevicePairingException("Can't pair mesh. Status = $i") }

        // Attempt 0 keeps a rejected login from falling back to the defaults. On success, the
        // status becomes COMMISSIONED unless the new name equals the provider's default.
        if (confirmed) {
            // Log in with the new credentials
            beginAtomicRequestQueue().authDevice(
                meshName,
                meshPass,
                false,
                0,
            ).awaitCompletionOrThrow { i -> DevicePairingException("Can't log in after pairing. Status = $i") }
        }

        // Thrown after the login step, so an unconfirmed pairing fails the operation; the key
        // stays cleared until a later connection logs in again.
        if (!confirmed) {
            throw DevicePairingException("Pairing was not confirmed by device")
        }
    }

    /**
     * Picks the highest priority among held locks, or LOW_POWER when none are held, and sends a
     * request only if it differs from the last one sent. Returns false when not connected, so
     * acquireConnectionLock starts a connection instead.
     */
    private fun adjustConnectionPriority(): Boolean {
        synchronized(connectionLocks) {
            val currentState = getConnectionStateFlow().current
            if (currentState.isConnected(false)) {
                val connectionLock = connectionLocks.maxByOrNull {
                    it.connectionPriority
                }
                val connectionPriority = connectionLock?.connectionPriority ?: ConnectionPriority.LOW_POWER
                if (connectionPriority != requestedConnectionPriority) {
                    requestConnectionPriority(connectionPriority.getRequestValue()).enqueue()
                    requestedConnectionPriority = connectionPriority
                    val tag = connectionLock?.tag
                    if (tag != null) {
                        log.v { "Connection priority updated: $connectionPriority / tag='$tag'" }
                    } else {
                        log.v { "Connection priority updated: $connectionPriority" }
                    }
                }
                return true
            }
        }
        return false
    }

    /**
     * Creates a lock bound to this manager; it joins connectionLocks only when its onAcquire hook
     * runs.
     */
    fun newConnectionLock(tag: String, connectionPriority: ConnectionPriority, loggable: Boolean): ConnectionLock {
        return ConnectionLockImpl(tag, connectionPriority, loggable)
    }

    /**
     * Adding a lock while connected only updates the priority. While not connected, it starts a
     * connection, which gets its priority once authDevice reaches Ready.
     */
    private fun acquireConnectionLock(connectionLock: ConnectionLock) {
        synchronized(connectionLocks) {
            log.flag(connectionLock.loggable).apply {
                v { "Acquiring connection lock '${connectionLock.tag}', priority=${connectionLock.connectionPriority} @ $mac / $deviceType..." }
            }
            connectionLocks += connectionLock
            if (!adjustConnectionPriority()) {
                reconnectIfNecessary()
            }
        }
    }

    /**
     * Replaces any pending timer. After INACTIVITY_DISCONNECTION_TIMEOUT_MILLIS, it disconnects
     * with CLIENT_INACTIVITY only if no operation is in flight and no lock is held; otherwise it
     * does nothing, and the next operation end or last lock release starts a new timer.
     */
    @Synchronized
    private fun restartAutoDisconnectJob() {
        stopAutoDisconnectJob()
        autoDisconnectJob = coroutineScope.launch {
            delay(TelinkConfig.INACTIVITY_DISCONNECTION_TIMEOUT_MILLIS)
            // The check and the disconnect run under the state lock, so connectAsync, which takes
            // the same lock, cannot change the state between them.
            synchronized(connectionStateLock) {
                if (ongoingOperationCount.get() == 0 && connectionLocks.isEmpty()) {
                    disconnectAsync(DisconnectionReason.CLIENT_INACTIVITY)
                }
            }
        }
    }

    @Synchronized
    private fun stopAutoDisconnectJob() {
        autoDisconnectJob?.cancel(CancellationException("Cancelling auto disconnect"))
    }

    /**
     * Priority drops to the next highest remaining lock, or to LOW_POWER; removing the last lock
     * starts the inactivity timer.
     */
    private fun releaseConnectionLock(connectionLock: ConnectionLock) {
        synchronized(connectionLocks) {
            log.flag(connectionLock.loggable).apply {
                v { "Releasing connection lock '${connectionLock.tag}' @ $mac / $deviceType..." }
            }
            connectionLocks -= connectionLock
            adjustConnectionPriority()
            when {
                connectionLocks.isEmpty() -> restartAutoDisconnectJob()
            }
        }
    }

    /**
     * Reads through the library and maps the raw bytes. A null characteristic fails with
     * IllegalArgumentException, and a failed read rethrows the result's error.
     */
    private suspend fun <T> readCharacteristic(
        characteristic: BluetoothGattCharacteristic?,
        mapper: (ByteArray) -> T
    ): T {
        require(characteristic != null) { "Characteristic is null" }
        val result = readCharacteristic(characteristic).awaitResult()
        return when (result) {
            is Ok -> mapper(result.value)
            is Err -> throw result.error
        }
    }

    /**
     * Decodes the raw bytes with String's default charset, which is UTF-8 on Android.
     */
    suspend fun getFirmwareVersion(): Result<String, DeviceOperationException> = runOperation(PriorityKey.default()) {
        readCharacteristic(firmwareCharacteristic) { bytes -> String(bytes) }
    }

    /**
     * Returns Ok(null) when the device does not expose the optional patch characteristic.
     */
    suspend fun getFirmwarePatch(): Result<String?, DeviceOperationException> = runOperation(PriorityKey.default()) {
        firmwarePatchCharacteristic?.let {
            readCharacteristic(it) { bytes -> String(bytes) }
        }
    }

    /**
     * Sends one OTA packet built from the sequence number, truncated to Short, and the chunk
     * bytes. It bypasses runOperation: it fails at once unless the link is Ready, and it limits
     * the write to 5 * 1000 = 5000 ms.
     */
    @Throws(DeviceOperationException::class)
    internal suspend fun writeFirmwareDataChunk(sequence: Int, bytes: ByteArray) {
        val packetBytes = Telink.generateOTABytes(
            sequence.toShort(),
            bytes
        )
        val currentState = getConnectionStateFlow().current
        if (currentState !is ConnectionState.Ready) {
            throw DeviceOperationException("Connection lost")
        }
        val characteristic = telinkOtaCharacteristic
            ?: throw DeviceOperationException("telinkOtaCharacteristic is null")
        try {
            withTimeout(5 * 1000L) {
                writeCharacteristic(
                    characteristic,
                    packetBytes
                ).awaitCompletion()
            }
            // A 5 ms sleep request is queued behind the write, delaying the next request the
            // library runs on this connection.
            sleep(5L).enqueue()
        } catch (ex: TimeoutCancellationException) {
            throw DeviceOperationException("Can't write firmware data chunk", ex)
        }
    }

    /**
     * Runs reconnectIfNecessary 350 ms later on the manager's scope, without blocking the calling
     * callback.
     */
    private fun reconnectIfNecessaryDelayed(disconnectionReason: DisconnectionReason? = null) {
        coroutineScope.launch {
            delay(350L)
            reconnectIfNecessary(disconnectionReason)
        }
    }

    /**
     * Reconnects only while locks are held; an AUTH_FAILED reason never triggers a reconnect, so
     * rejected credentials do not start a new attempt.
     */
    private fun reconnectIfNecessary(disconnectionReason: DisconnectionReason? = null) {
        synchronized(connectionLocks) {
            when (disconnectionReason) {
                DisconnectionReason.AUTH_FAILED -> {}
                else -> {
                    if (connectionLocks.isNotEmpty()) {
                        log.v {
                            "Reconnecting to $mac because of connection locks: ${connectionLocks.map { it.tag }}..."
                        }
                        connectAsync()
                    }
                }
            }
        }
    }

    /**
     * Returns a copy taken under the list's monitor, so callers can iterate without holding it.
     */
    fun getConnectionLocks(): List<ConnectionLock> {
        synchronized(connectionLocks) {
            return connectionLocks.toList()
        }
    }

    /**
     * Reads RSSI once per call at default priority; a failed read becomes IOException, which
     * runOperation wraps as DeviceOperationException.
     */
    suspend fun getRssi(): Result<Int, DeviceOperationException> = suspendCoroutineForOperation<Int> { continuation ->
        readRssi()
            .with { _, rssi -> continuation.resume(rssi) }
            .fail { _, status -> continuation.resumeWithException(IOException("Can't read RSSI, status=$status")) }
            .enqueue()
    }

    override fun getGattCallback(): BleManagerGattCallback = DeviceBleManagerGattCallback()

    private fun getMacAddress(): String = mac.value

    /**
     * Per-command handle given to the command logic. It writes through this manager with the
     * command's retry count, and tells the command where status replies arrive and which mesh
     * addresses should answer.
     */
    inner class CommandDelegate(
        val priority: PriorityKey,
        val instanceId: String,
        val retryCount: Int?,
        val writeType: DeviceCommand.WriteType
    ) : TelinkCommandDelegate {

        override val coroutineScope: CoroutineScope get() = this@TelinkDeviceBleManager.coroutineScope

        /**
         * A reset device reports on this connection's own flow. Otherwise, when the provider has a
         * mesh name for this MAC, replies come from the provider's flow for that mesh; without a
         * name, the local flow is used.
         */
        override suspend fun observeStatusNotifications(): Flow<StatusNotification> {
            val bleManager = this@TelinkDeviceBleManager
            return if (bleManager.commissioningStatusFlow.value == CommissioningStatus.DEVICE_WAS_RESET) {
                bleManager.statusNotificationFlow
            } else {
                val credentials = bleManager.meshDataProvider.getMeshCredentials(bleManager.mac)
                val meshName = credentials.credentials?.meshName
                if (meshName != null) {
                    bleManager.meshDataProvider
                        .observeStatusNotifications(meshName)
                        .map { item -> item.notification }
                } else {
                    bleManager.statusNotificationFlow
                }
            }
        }

        override suspend fun writeCommand(
            command: Telink.COMMANDS,
            params: ByteArray?,
            destination: MeshAddress,
            sequence: Int
        ) {
            this@TelinkDeviceBleManager.writeCommand(
                command = command,
                params = params,
                destination = destination,
                sequence = sequence,
                delegate = this
            )
        }

        /**
         * Example: a device address yields just itself. A self address yields itself on an
         * uncommissioned or reset device, and otherwise the provider's address for this device
         * element, or itself if none is found. BROADCAST yields all known device addresses, a
         * group yields that group's members, and anything else yields an empty list.
         */
        override suspend fun getExpectedRecipients(destination: MeshAddress): List<MeshAddress> {
            val bleManager = this@TelinkDeviceBleManager
            val deviceId = DeviceId.main(bleManager.mac)
            return when {
                destination.isDevice -> {
                    listOf(destination)
                }
                destination.isSelf -> {
                    with(bleManager) {
                        when (commissioningStatusFlow.value) {
                            CommissioningStatus.UNCOMMISSIONED, CommissioningStatus.DEVICE_WAS_RESET -> {
                                listOf(destination)
                            }
                            else -> {
                                val address = deviceId.withElement(destination.deviceElementId)
                                val deviceAddress = meshDataProvider.lookupMeshAddress(address)
                                listOf(deviceAddress ?: destination)
                            }
                        }
                    }
                }
                destination == MeshAddress.BROADCAST -> {
                    meshDataProvider.getAllDeviceAddresses(deviceId)
                }
                destination.isGroup -> {
                    val groupId = destination.groupId.toInt()
                    meshDataProvider.getGroupDeviceAddresses(deviceId, groupId)
                }
                else -> {
                    emptyList()
                }
            }
        }

        /**
         * Forwards to this manager's parser, so the registration applies to notifications decoded
         * on this connection.
         */
        override fun registerExpectedNotificationTypes(types: List<StatusNotification.Type>): Cancellable {
            return notificationParser.registerExpectedNotificationTypes(types)
        }

        override suspend fun writeCommand(commandBody: ByteArray, destination: MeshAddress, sequence: Int) {
            this@TelinkDeviceBleManager.writeCommand(
                commandBody = commandBody,
                destination = destination,
                sequence = sequence,
                delegate = this
            )
        }
    }

    /**
     * Maps library connection events to ConnectionState. It runs alongside connectAsync's fail
     * callback, which uses the FailedToConnect timestamp to avoid emitting a second failure.
     */
    private inner class DeviceConnectionObserver : ConnectionObserver {
        override fun onDeviceConnecting(device: BluetoothDevice) {
            setConnectionState(ConnectionState.Connecting)
            // High priority is requested during setup; adjustConnectionPriority later sets the
            // level that held locks ask for.
            requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH).enqueue()
        }

        override fun onDeviceConnected(device: BluetoothDevice) {
            setConnectionState(ConnectionState.Initializing)
        }

        /**
         * Library reason codes are mapped with DisconnectionReason.byCode; no reconnect is
         * scheduled here, since connectAsync's fail callback does that.
         */
        override fun onDeviceFailedToConnect(device: BluetoothDevice, reason: Int) {
            setConnectionState(ConnectionState.Disconnecting(DisconnectionReason.FAILED_TO_CONNECT))
            setConnectionState(ConnectionState.FailedToConnect(DisconnectionReason.byCode(reason)))
        }

        /**
         * Ready is emitted by authDevice after login instead, so the library's ready event is
         * ignored.
         */
        override fun onDeviceReady(device: BluetoothDevice) {}

        /**
         * Reports the reason stored by disconnectAsync when there is one, and UNKNOWN otherwise.
         */
        override fun onDeviceDisconnecting(device: BluetoothDevice) {
            synchronized(connectionStateLock) {
                setConnectionState(
                    ConnectionState.Disconnecting(
                        disconnectionRequestReason ?: DisconnectionReason.UNKNOWN
                    )
                )
            }
        }

        override fun onDeviceDisconnected(device: BluetoothDevice, disconnectionReason: Int) {
            val currentState = getConnectionStateFlow().current
            // An auth rejection ends as FailedToConnect and schedules no reconnect.
            if (currentState is ConnectionState.Disconnecting && currentState.reason == DisconnectionReason.AUTH_FAILED) {
                synchronized(connectionStateLock) {
                    disconnectionRequestReason = null
                    setConnectionState(ConnectionState.FailedToConnect(DisconnectionReason.AUTH_FAILED))
                }
            } else {
                var newDisconnectionReason = DisconnectionReason.byCode(disconnectionReason)
                synchronized(connectionStateLock) {
                    // Example: after disconnectAsync(CLIENT_INACTIVITY), if the platform code maps
                    // to UNKNOWN, the stored CLIENT_INACTIVITY is reported instead.
                    if (newDisconnectionReason == DisconnectionReason.UNKNOWN) {
                        newDisconnectionReason = this@TelinkDeviceBleManager.disconnectionRequestReason
                            ?: DisconnectionReason.UNKNOWN
                    }
                    this@TelinkDeviceBleManager.disconnectionRequestReason = null
                    setConnectionState(ConnectionState.Disconnecting(newDisconnectionReason))
                    setConnectionState(ConnectionState.Disconnected(newDisconnectionReason))
                }
                // Called outside the state lock; the delayed job later takes the monitor of
                // connectionLocks.
                reconnectIfNecessaryDelayed(newDisconnectionReason)
            }
        }
    }

    /**
     * Lock whose acquire and release hooks add it to or remove it from this manager's list.
     */
    private inner class ConnectionLockImpl(
        override val tag: String,
        override val connectionPriority: ConnectionPriority,
        override val loggable: Boolean
    ) : ConnectionLock() {

        override fun onAcquire() {
            this@TelinkDeviceBleManager.acquireConnectionLock(this)
        }

        override fun onRelease() {
            this@TelinkDeviceBleManager.releaseConnectionLock(this)
        }
    }

    private inner class DeviceBleManagerGattCallback : BleManagerGattCallback() {
        /**
         * Looks up the Telink service with its pair, status, command and OTA characteristics, plus
         * the device information firmware characteristic. Any lookup that throws is logged and
         * returns false, which makes the library reject the device.
         */
        override fun isRequiredServiceSupported(gatt: BluetoothGatt): Boolean {
            try {
                //    Telink services
                val telinkService: BluetoothGattService = gatt.requireService(Telink.TELINKSERVICE_UUID)

                telinkPairCharacteristic = telinkService.requireCharacteristic(Telink.TELINKPAIRCHAR_UUID).apply {
                    writeType = BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
                }

                telinkStatusCharacteristic = telinkService.requireCharacteristic(Telink.TELINKSTATUSCHAR_UUID).apply {
                    writeType = BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT

                    // Turns on local delivery of status notifications;
                    // subscribeToMeshNotifications writes to this characteristic separately.
                    gatt.setCharacteristicNotification(this, true)
                }

                telinkCommandCharacteristic = telinkService.requireCharacteristic(Telink.TELINKCOMMANDCHAR_UUID).apply {
                    writeType = BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
                }

                telinkOtaCharacteristic = telinkService.requireCharacteristic(Telink.TELINKOTACHAR_UUID).apply {
                    // OTA packets are written without waiting for a response from the device.
                    writeType = BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
                }

                //    Firmware service
                val deviceInformationService: BluetoothGattService = gatt.requireService(Telink.DEVICEINFORMATIONSERVICE_UUID)

                this@TelinkDeviceBleManager.firmwareCharacteristic = deviceInformationService.requireCharacteristic(Telink.FIRMWARECHARACTERISTIC_UUID)

                return true
            } catch (ex: Exception) {
                log.e(ex, "Required service is not supported by device")
            }
            return false
        }

        override fun isOptionalServiceSupported(gatt: BluetoothGatt): Boolean {
            // The patch characteristic is optional, so returning false here leaves the connection
            // in place and only leaves firmwarePatchCharacteristic null.
            gatt.getService(Telink.LEEDARSONSERVICE_UUID)?.let { service ->
                firmwarePatchCharacteristic = service.getCharacteristic(Telink.FIRMWAREPATCHCHARACTERISTIC_UUID)
            }
            return firmwarePatchCharacteristic != null
        }

        /**
         * Runs during library initialization. It fetches credentials with runBlocking on the
         * library's thread, then queues a login with the stored name and password or the defaults,
         * and registers the status notification handler. A failed lookup disconnects with
         * AUTH_FAILED and queues nothing.
         */
        override fun initialize() {
            val manager = this@TelinkDeviceBleManager
            val result = runCatching {
                runBlocking {
                    manager.meshDataProvider.getMeshCredentials(manager.mac)
                }
            }
            val exception = result.exceptionOrNull()
            if (exception != null) {
                log.w(exception, "Can't get mesh credentials")
                manager.disconnectAsync(DisconnectionReason.AUTH_FAILED)
            }
            result.getOrNull()?.let { info ->
                val credentials = info.credentials
                val queue = manager.beginAtomicRequestQueue()
                queue.authDevice(
                    credentials?.meshName ?: DEFAULT_MESH_NAME,
                    credentials?.meshPass ?: DEFAULT_MESH_PASS,
                    info.deviceWasReset == true
                ).handleAuthFailure().enqueue()
                // Each notification launches its own coroutine on the single notification thread,
                // so this callback returns without waiting for decryption.
                manager.setNotificationCallback(manager.telinkStatusCharacteristic).with { _, data ->
                    manager.onStatusNotificationDataReceived(data)
                }
            }
        }

        // Required by the library's 2.x callback; the handles are cleared in onDeviceDisconnected.
        override fun onServicesInvalidated() {}

        /**
         * Clears per-connection state, so the next connection has to log in and rediscover its
         * characteristics. DEVICE_WAS_RESET is kept, so delegates still treat the device as reset
         * after a reconnect until a login sets a new status.
         */
        override fun onDeviceDisconnected() {
            log.v("BleManagerGattCallback - onDeviceDisconnected")
            sessionKeyStateFlow.value = null
            when (commissioningStatusFlow.value) {
                CommissioningStatus.DEVICE_WAS_RESET -> {}
                else -> {
                    commissioningStatusFlow.value = CommissioningStatus.UNKNOWN
                }
            }
            requestedConnectionPriority = null
            telinkPairCharacteristic = null
            telinkStatusCharacteristic = null
            telinkCommandCharacteristic = null
            firmwareCharacteristic = null
            firmwarePatchCharacteristic = null
            telinkOtaCharacteristic = null
        }
    }
}
