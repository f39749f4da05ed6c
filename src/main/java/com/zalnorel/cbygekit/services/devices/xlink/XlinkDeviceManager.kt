/*
 * Manages one Wi-Fi device through the Xlink SDK agent. It runs a connection state machine,
 * published on a replaying shared flow, and sends pipe commands, probes and data-point writes.
 * Agent events are routed into status-notification, data-point and device-change flows. Every
 * state change goes through setConnectionState under a reentrant mutex, and SDK callback threads
 * enter it through blocking calls. Connection locks, kept in a list synchronized on itself, decide
 * whether reconnectIfNecessary starts a new attempt. release disconnects, waits up to 3 s for
 * Disconnected and then cancels the private scope, after which launched work such as connectAsync
 * no longer runs.
 */
package com.zalnorel.cbygekit.services.devices.xlink

import com.zalnorel.cbygekit.foundation.GEManager
import com.zalnorel.cbygekit.foundation.Logger
import com.zalnorel.cbygekit.foundation.Logging
import com.zalnorel.cbygekit.foundation.wifi.XlinkAgentManager
import com.zalnorel.cbygekit.foundation.xlink.DataPointUpdateNotification
import com.zalnorel.cbygekit.foundation.xlink.DeviceChangeNotification
import com.zalnorel.cbygekit.foundation.xlink.EventNotification
import com.zalnorel.cbygekit.foundation.xlink.NotificationType
import com.zalnorel.cbygekit.foundation.xlink.PipeDataReceivedNotification
import com.zalnorel.cbygekit.foundation.xlink.XlinkEventManager
import com.zalnorel.cbygekit.product.Capability
import com.zalnorel.cbygekit.product.DeviceType
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.product.ProductType
import com.zalnorel.cbygekit.product.isHub
import com.zalnorel.cbygekit.product.supportsDataPoints
import com.zalnorel.cbygekit.product.supportsWifi
import com.zalnorel.cbygekit.services.devices.DataPointParser
import com.zalnorel.cbygekit.services.devices.command.DeviceCommand
import com.zalnorel.cbygekit.services.devices.command.QuerySolConfigCommand
import com.zalnorel.cbygekit.services.devices.command.SetTimeCommand
import com.zalnorel.cbygekit.services.devices.controller.ConnectionLock
import com.zalnorel.cbygekit.services.devices.controller.ConnectionPriority
import com.zalnorel.cbygekit.services.devices.datapoint.DataPointEntry
import com.zalnorel.cbygekit.services.devices.exception.DeviceCommandException
import com.zalnorel.cbygekit.services.devices.exception.DeviceConnectionException
import com.zalnorel.cbygekit.services.devices.exception.DeviceDataPointWriteException
import com.zalnorel.cbygekit.services.devices.exception.DeviceNotFoundException
import com.zalnorel.cbygekit.services.devices.exception.DeviceNotificationException
import com.zalnorel.cbygekit.services.devices.exception.DeviceOperationException
import com.zalnorel.cbygekit.services.devices.exception.UnsupportedDeviceTypeException
import com.zalnorel.cbygekit.services.devices.model.CommissioningStatus
import com.zalnorel.cbygekit.services.devices.model.ConnectionState
import com.zalnorel.cbygekit.services.devices.model.DisconnectionReason
import com.zalnorel.cbygekit.services.devices.model.current
import com.zalnorel.cbygekit.services.devices.model.isConnected
import com.zalnorel.cbygekit.services.devices.model.notification.StatusNotification
import com.zalnorel.cbygekit.services.devices.model.notification.StatusNotificationParserContext
import com.zalnorel.cbygekit.services.devices.xlink.legacy.XLink
import com.zalnorel.cbygekit.services.locations.withReentrantLock
import com.zalnorel.cbygekit.util.DataBytes
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result

import io.xlink.wifi.sdk.XDevice
import io.xlink.wifi.sdk.XlinkAgent
import io.xlink.wifi.sdk.bean.DataPoint
import io.xlink.wifi.sdk.listener.ConnectDeviceListener
import io.xlink.wifi.sdk.listener.SendPipeListener
import io.xlink.wifi.sdk.listener.SetDataPointListener
import io.xlink.wifi.sdk.manage.XDeviceManage

import java.time.LocalDateTime

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.sync.Mutex
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Construction throws UnsupportedDeviceTypeException for device types without Wi-Fi support. It
 * also starts the login, event and hub-clock collectors declared in the second init block.
 */
class XlinkDeviceManager internal constructor(
  internal val deviceHandle: XDeviceHandle,
  val deviceType: DeviceType,
  private val xDeviceProvider: XDeviceProvider,
  internal val xlinkAgentManager: XlinkAgentManager,
  private val xlinkEventManager: XlinkEventManager,
  private val notificationParserContext: StatusNotificationParserContext

) {
  private var connectionProbeJob: Job? = null

  init {
    if (deviceType.supportsWifi.not()) {
      throw UnsupportedDeviceTypeException("$deviceType doesn't support WiFi")
    }
  }

  /**
   * When true, sendCommand returns Err before any connection attempt, and writes must go through
   * setDataPoints instead.
   */
  private val useDataPointProtocol = deviceType.capabilities.contains(Capability.DataPointProtocol)

  /**
   * Fallback for handleEvent when the device can no longer be looked up, so events can still be
   * matched to this device after the cache is cleared.
   */
  @Volatile private var lastConnectionXDeviceId: Int? = null

  /**
   * Cached SDK device, filled by getXDevice and onConnected and cleared on Disconnected, so the
   * next connection fetches and initializes it again.
   */
  @Volatile private var xDevice: XDevice? = null
  /**
   * Taken through withReentrantLock, so performConnect and reconnectIfNecessary can call
   * setConnectionState while already holding it.
   */
  private val connectionStateMutex = Mutex()
  /**
   * Seeded with NONE so that connectionStateFlow.current has a value before any transition, and a
   * new collector immediately sees the latest state.
   */
  private val _connectionStateFlow = MutableSharedFlow<ConnectionState>(
    replay = 1,
    extraBufferCapacity = 96,
  ).also { it.tryEmit(ConnectionState.NONE) }
  val connectionStateFlow: SharedFlow<ConnectionState>
    get() = _connectionStateFlow
  /**
   * With no replay, notifications emitted while nobody is collecting are dropped rather than kept
   * for later collectors.
   */
  private val statusNotificationSharedFlow = MutableSharedFlow<StatusNotification>(
    replay = 0,
    extraBufferCapacity = 128,
  )
  val statusNotificationFlow: SharedFlow<StatusNotification> = statusNotificationSharedFlow
  private val dataPointUpdatesSharedFlow = MutableSharedFlow<List<DataPointEntry<*, *>>>(
    replay = 0,
    extraBufferCapacity = 128,
  )
  private val deviceChangeNotificationFlow = MutableSharedFlow<DeviceChangeNotification>(
    replay = 0, extraBufferCapacity = 16 )

  /**
   * A non-empty list means someone wants the connection kept, and it is what lets
   * reconnectIfNecessary start connecting. It is guarded by synchronizing on the list itself.
   */
  internal val connectionLocks = ArrayList<ConnectionLock>()
  private val xlinkAgent: XlinkAgent
    get() = xlinkAgentManager.getXlinkAgent()

  fun observeConnectionState(): Flow<ConnectionState> = connectionStateFlow

  /**
   * Throws for device types without data-point support instead of handing out a flow that would
   * never emit.
   */
  fun observeDataPointUpdates(): Flow<List<DataPointEntry<*, *>>> {
    if (deviceType.supportsDataPoints.not()) {
      throw UnsupportedOperationException(
        "$deviceType doesn't support ${Capability.DataPointProtocol}"
      )
    }
    return dataPointUpdatesSharedFlow
  }

  fun observeDeviceChangeNotifications(): Flow<DeviceChangeNotification> =
    deviceChangeNotificationFlow

  internal suspend fun emitDataPointUpdates(dataPoints: List<DataPointEntry<*, *>>) {
    dataPointUpdatesSharedFlow.emit(dataPoints)
  }

  /**
   * With a positive timeout, a BALANCED lock is held for the wait so reconnect logic also retries,
   * and only Ready or FailedToConnect(INIT_FAILED) ends it. With 0 or a negative value, no lock is
   * taken, and the wait uses the default timeout and ends on any FailedToConnect. For example,
   * connect(0) on a device whose connect call returns -4 ends at FailedToConnect(LINK_LOSS). Every
   * exception from the wait, including a timeout, is rethrown as DeviceConnectionException.
   */
  suspend fun connect(timeoutMillis: Long = XlinkConfig.CONNECT_TIMEOUT_MILLIS) {
    val connectionLock = if (timeoutMillis > 0) {
      newConnectionLock(
        tag = "connect",
        connectionPriority = ConnectionPriority.BALANCED,
        loggable = false,
      ).acquire()
    } else {
      null
    }
    try {
      connectAsync()
      try {
        if (timeoutMillis > 0) {
          awaitConnectionReady(timeoutMillis)
        } else {
          withTimeout(XlinkConfig.CONNECT_TIMEOUT_MILLIS) {
            connectionStateFlow.first { it is ConnectionState.Ready || it is ConnectionState.FailedToConnect }
          }
        }
      } catch (e: Exception) {
        throw DeviceConnectionException("Can't connect - ${e.message}", e)
      }
    } finally {
      connectionLock?.release()
    }
  }

  /**
   * Returns before the attempt runs. Overlapping calls are harmless, because performConnect skips
   * when already Connecting or connected.
   */
  fun connectAsync() {
    coroutineScope.launch {
      performConnect()
    }
  }

  /**
   * Emits Disconnecting then Disconnected back to back. The first cancels the probe and removes
   * the device from the agent, and the second clears the cached device. When the state is already
   * Disconnecting or Disconnected, nothing happens, so repeated calls do not repeat the removal.
   */
  fun disconnectAsync(reason: DisconnectionReason = DisconnectionReason.CLIENT) {
    coroutineScope.launch {
      connectionStateMutex.withReentrantLock {
        val current = connectionStateFlow.current
        if (current !is ConnectionState.Disconnecting && current !is ConnectionState.Disconnected) {
          setConnectionState(ConnectionState.Disconnecting(reason))
          setConnectionState(ConnectionState.Disconnected(reason))
        }
      }
    }
  }

  /**
   * Compares by equality with FailedToConnect(INIT_FAILED), so a failure with LINK_LOSS or UNKNOWN
   * does not end the wait early and it runs until timeout or Ready.
   */
  private suspend fun awaitConnectionReady(timeoutMillis: Long = XlinkConfig.CONNECT_TIMEOUT_MILLIS) {
    withTimeout(timeoutMillis) {
      connectionStateFlow
        .first {
          it is ConnectionState.Ready
            || it == ConnectionState.FailedToConnect(DisconnectionReason.INIT_FAILED)
        }
    }
  }

  /**
   * For SDK callback threads, which cannot suspend; blocks the calling thread until the mutex is
   * free and the state is applied.
   */
  internal fun setConnectionStateBlocking(state: ConnectionState) {
    runBlocking { setConnectionState(state) }
  }

  /**
   * An equal state is ignored, so duplicates neither emit nor rerun side effects. Otherwise the
   * new state is emitted first and its side effects run afterwards, still under the mutex.
   */
  internal suspend fun setConnectionState(state: ConnectionState) = connectionStateMutex.withReentrantLock {
    val current = connectionStateFlow.current
    if (current != state) {
      log.i("WiFi connection state changed: $state, was: $current @ $deviceHandle / $deviceType")
      _connectionStateFlow.tryEmit(state)
      when (state) {
        is ConnectionState.Disconnecting -> try {
          cancelConnectionProbe()
          // Uses init = false so that removal never initializes a device; a
          // DeviceNotFoundException from the lookup means there is nothing to remove.
          xlinkAgent.removeDevice(getXDevice(init = false).macAddress)
        } catch (e: DeviceNotFoundException) {
          // Nothing to remove
        } catch (e: Exception) {
          log.e(e, "Can't remove XDevice")
        }
        is ConnectionState.Disconnected -> {
          xDevice = null
        }
        else -> {}
      }
    }
  }

  private suspend fun getXDeviceId(init: Boolean): Int = getXDevice(init).deviceId

  /**
   * Returns the cache when set. Otherwise the device is fetched from the provider and, if init is
   * true, registered with the agent. A non-zero init code throws DeviceOperationException and
   * leaves the cache empty. With init = false the fetched device is cached without being
   * initialized.
   */
  private suspend fun getXDevice(init: Boolean): XDevice {
    xDevice?.let { return it }
    val device = xDeviceProvider.getXDevice(deviceHandle)
    if (init) {
      val code = xlinkAgent.initDevice(device)
      if (code != 0) {
        throw DeviceOperationException("Can't init Xlink device for $deviceHandle: $code")
      }
    }
    xDevice = device
    return device
  }

  /**
   * Runs entirely under the state mutex, including the 7-second login wait. Meanwhile, SDK
   * callbacks calling setConnectionStateBlocking block until the mutex is released.
   */
  private suspend fun performConnect() = connectionStateMutex.withReentrantLock {
    val current = connectionStateFlow.current
    if (current is ConnectionState.Connecting || current.isConnected(false)) {
      restartAutoDisconnectJob()
      return@withReentrantLock
    }
    setConnectionState(ConnectionState.Connecting)
    // An init failure ends in FailedToConnect(INIT_FAILED), which is exactly the state connect()
    // waits for, so a positive-timeout connect fails at once instead of timing out.
    val device = try {
      getXDevice(init = true)
    } catch (e: Exception) {
      log.e(e, "Can't connect to $deviceHandle")
      setConnectionState(ConnectionState.Disconnecting(reason = DisconnectionReason.FAILED_TO_CONNECT))
      setConnectionState(ConnectionState.FailedToConnect(reason = DisconnectionReason.INIT_FAILED))
      return@withReentrantLock
    }
    // Recorded before connecting so handleEvent can still match events by id after the cache is
    // cleared.
    lastConnectionXDeviceId = device.deviceId
    val listener = object : ConnectDeviceListener() {
      // Called on an SDK thread outside the mutex. Only a non-negative result leads to Ready; a
      // failure ends in FailedToConnect.
      override fun onConnectDevice(connectedDevice: XDevice, result: Int) {
        if (result >= 0) {
          onConnected(connectedDevice)
        } else {
          log.w("Device $connectedDevice connection failed: ${XlinkUtils.getXlinkErrorMessage(result)}")
          setConnectionStateBlocking(ConnectionState.Disconnecting(DisconnectionReason.FAILED_TO_CONNECT))
          setConnectionStateBlocking(ConnectionState.FailedToConnect(reason = DisconnectionReason.UNKNOWN))
          reconnectIfNecessaryDelayed()
        }
      }
    }
    // Give the agent a chance to log in before connecting
    val agentState = withTimeoutOrNull(7_000) {
      xlinkAgentManager.observeAgentState().first { it == XlinkAgentManager.AgentState.LOGIN_SUCCESS }
    }
    if (agentState == null) {
      log.w("XlinkAgent is not ready on device connection @ $deviceHandle / $deviceType")
    }
    // Re-registers the device with the SDK registry when no entry exists for its MAC address; the
    // result code of this initDevice call is not checked.
    if (XDeviceManage.getInstance().getDevice(device.macAddress) == null) {
      xlinkAgent.initDevice(device)
    }
    // 0 means the request was accepted, and the outcome arrives later through the listener. -10
    // and -4 end in FailedToConnect(LINK_LOSS) with no retry scheduled. Any other code ends in
    // FailedToConnect(UNKNOWN) and schedules a reconnect check 350 ms later.
    when (val code =
      xlinkAgent.connectDevice(device, device.accessKey, device.subKey, true, listener)) {
      0 -> Unit
      -10,
      -4 -> {
        setConnectionState(
          ConnectionState.Disconnecting(
            DisconnectionReason.FAILED_TO_CONNECT
          )
        )
        setConnectionState(ConnectionState.FailedToConnect(reason = DisconnectionReason.LINK_LOSS))
      }
      else -> {
        val error = XlinkUtils.getXlinkErrorMessage(code)
        log.e("Connection attempt failed: $error @ $deviceHandle / $deviceType")
        setConnectionState(
          ConnectionState.Disconnecting(
            DisconnectionReason.FAILED_TO_CONNECT
          )
        )
        setConnectionState(ConnectionState.FailedToConnect(reason = DisconnectionReason.UNKNOWN))
        reconnectIfNecessaryDelayed()
      }
    }
  }

  /**
   * Caches the device the SDK reports and moves to Ready. The commissioning status is
   * UNCOMMISSIONED only for an UncommissionedHubHandle.
   */
  private fun onConnected(device: XDevice) {
    xDevice = device
    setConnectionStateBlocking(
      ConnectionState.Ready(
        commissioningStatus = when (deviceHandle) {
          is UncommissionedHubHandle -> CommissioningStatus.UNCOMMISSIONED
          else -> CommissioningStatus.COMMISSIONED
        }
      )
    )
  }

  /**
   * The 350 ms delay runs outside the mutex; the returned Job lets a caller cancel the pending
   * check.
   */
  internal fun reconnectIfNecessaryDelayed(): Job = coroutineScope.launch {
    delay(350)
    reconnectIfNecessary()
  }

  /**
   * Starts a connection only when the state is neither Connecting nor connected, at least one lock
   * is held and the agent is logged in. Otherwise it does nothing and waits for the next trigger:
   * a lock acquisition, an agent login or an ONLINE event.
   */
  private suspend fun reconnectIfNecessary() = connectionStateMutex.withReentrantLock {
    val current = connectionStateFlow.current
    if (current is ConnectionState.Connecting
      || current.isConnected(false)) {
      return@withReentrantLock // Already connected
    }
    synchronized(connectionLocks) {
      if (connectionLocks.isNotEmpty()) {
        // We have connection locks set, reconnect...
        if (xlinkAgentManager.observeAgentState().value ==
          XlinkAgentManager.AgentState.LOGIN_SUCCESS) {
          val description = if (current == ConnectionState.NONE) {
            "Connecting"
          } else {
            "Reconnecting"
          }
          log.v {
            "$description to $deviceHandle because of connection locks: " +
              "${connectionLocks.map { it.tag }}..."
          }
          // Launched rather than awaited, so the connectionLocks monitor is not held while
          // connecting.
          connectAsync()
        } else {
          log.v("Reconnection to $deviceHandle has been postponed because XlinkAgent is not connected")
        }
      }
    }
  }

  /**
   * Failures come back as Err instead of being thrown. The call first connects with the default
   * timeout, then bounds the command by OPERATION_TIMEOUT_MILLIS. An operation timeout becomes
   * Err, while any other cancellation is rethrown so the caller's own cancellation still
   * propagates.
   */
  suspend fun sendCommand(
    command: DeviceCommand<*, *>,
    destination: MeshAddress,
  ): Result<Unit, DeviceCommandException>  {
    val instanceId = command.instanceId
    when (command.tag.isNullOrEmpty()) {
      true -> log.d {
        "Sending command #$instanceId ${command.simpleName} to $destination @ $deviceHandle / $deviceType..."
      }
      false -> log.d {
        "Sending command #$instanceId ${command.simpleName} (${command.tag}) to $destination @ $deviceHandle / $deviceType..."
      }
    }
    if (useDataPointProtocol) {
      return Err(DeviceCommandException("Xlink commands are not supported, use data points @ $deviceHandle / $deviceType"))
    }
    try {
      connect()
      withTimeout(XlinkConfig.OPERATION_TIMEOUT_MILLIS) {
        runSendCommand(instanceId, command, destination)
      }
    } catch (e: Throwable) {
      if (e is CancellationException && e !is TimeoutCancellationException) throw e
      return Err(
        DeviceCommandException(
          "Can't send command #$instanceId ${command.simpleName} to $destination", e
        )
      )
    }

    return Ok(Unit)
  }

  /**
   * Suspends until the SDK listener reports a code and returns that code as the result. A negative
   * immediate code from sendPipeData fails the call with DeviceCommandException. In both paths a
   * -100 code starts a connection probe.
   */
  private suspend fun postCommand(commandBytes: ByteArray, delegate: CommandDelegate): Int {
    val device = getXDevice(init = true)
    // Checked after the lookup, which may suspend, so a caller cancelled in the meantime never
    // sends the command.
    coroutineContext.ensureActive()
    log.v { "Executing command #${delegate.instanceId}..." }
    return suspendCancellableCoroutine { continuation ->
      val listener = object : SendPipeListener() {
        override fun onSendLocalPipeData(target: XDevice, code: Int, messageId: Int) {
          onSendPipeDateError(code)
          // Guards against resuming twice when the call already failed on the immediate code or
          // was cancelled.
          if (continuation.isActive) {
            continuation.resume(code)
          }
        }
      }
      if (GEManager.sdkConfig.traceXlinkCommands) {
        trace.v { "Posting command #${delegate.instanceId}: ${DataBytes(commandBytes)}..." }
      } else {
        trace.v { "Posting command #${delegate.instanceId}..." }
      }
      val code = xlinkAgent.sendPipeData(device, commandBytes, listener)
      if (code < 0) {
        continuation.resumeWithException(
          DeviceCommandException("Can't send command. Xlink result = ${XlinkUtils.getXlinkErrorMessage(code)}")
        )
        onSendPipeDateError(code)
      }
    }
  }

  /**
   * Only -100 starts a probe; every other code is ignored here.
   */
  internal fun onSendPipeDateError(code: Int) {
    if (code == -100) {
      startConnectionProbe()
    }
  }

  /**
   * At most one probe runs at a time, and it is skipped unless the device is connected. The probe
   * result leads to a TIMEOUT disconnect only when it is -100 again.
   */
  @Synchronized
  internal fun startConnectionProbe() {
    if (connectionProbeJob?.isActive == true) {
      return
    }
    connectionProbeJob = coroutineScope.launch {
      if (!connectionStateFlow.current.isConnected(false)) {
        return@launch
      }
      val code = sendConnectionProbe()
      if (code == -100) {
        // Checked under the same monitor as cancelConnectionProbe. If a Disconnecting state
        // cancelled the probe while it was waiting, no second disconnect is issued.
        synchronized(lock = this@XlinkDeviceManager) {
          val connectionProbeJob = connectionProbeJob
          if (connectionProbeJob?.isCancelled == true) {
            return@launch  // Cancelled
          }
          log.w("Disconnecting after connection probe timeout @ $deviceHandle / $deviceType...")
          disconnectAsync(reason = DisconnectionReason.TIMEOUT)
        }
      }
    }
  }

  @Synchronized
  internal fun cancelConnectionProbe() {
    if (connectionProbeJob?.isActive == true) {
      log.v("Cancelling device connection probe @ $deviceHandle / $deviceType...")
      connectionProbeJob?.cancel()
    }
  }

  /**
   * Sends an empty pipe payload. Unlike postCommand, a negative immediate code is returned as a
   * normal result, so the caller can compare it with -100.
   */
  private suspend fun sendConnectionProbe(): Int {
    val device = getXDevice(init = true)
    coroutineContext.ensureActive()
    log.i("Probing device connection @ $deviceHandle / $deviceType...")
    return suspendCancellableCoroutine { continuation ->
      val listener = object : SendPipeListener() {
        override fun onSendLocalPipeData(target: XDevice, code: Int, messageId: Int) {
          if (continuation.isActive) {
            continuation.resume(code)
          }
        }
      }
      val code = xlinkAgent.sendPipeData(device, ByteArray(0), 5, listener)
      if (code < 0) {
        continuation.resume(code)
      }
    }
  }

  /**
   * Gives command implementations this manager's scope, device type and status-notification flow.
   * Both postCommand overloads funnel into the manager's postCommand, tagged with the instanceId
   * for logging.
   */
  internal inner class CommandDelegate(
    val instanceId: String,
  ) : XlinkCommandDelegate {
    override val coroutineScope: CoroutineScope
      get() = this@XlinkDeviceManager.coroutineScope
    override val deviceType: DeviceType
      get() = this@XlinkDeviceManager.deviceType

    override fun observeStatusNotifications(): SharedFlow<StatusNotification> = statusNotificationFlow

    override suspend fun postCommand(commandBytes: ByteArray): Int {
      return this@XlinkDeviceManager.postCommand(commandBytes, delegate = this)
    }

    override suspend fun postCommand(
      command: XLink.COMMANDS,
      params: ByteArray?,
      destination: MeshAddress,
    ): Int {
      // A null params argument becomes an empty array, and the bytes are converted to unsigned for
      // the generator and back for sending.
      val generatedCommandBytes = XLink.generateCommandBytes(
        destination = destination,
        command = command,
        params = (params ?: ByteArray(0)).asUByteArray()
      ).asByteArray()
      return this@XlinkDeviceManager.postCommand(generatedCommandBytes, delegate = this)
    }
  }

  /**
   * A payload the parser returns null for is dropped silently. Parse exceptions are logged, not
   * rethrown, so the event collector keeps running.
   */
  private suspend fun onStatusNotificationDataReceived(event: PipeDataReceivedNotification) {
    try {
      val notification = notificationParser.parseStatusNotification(event.data)
        ?: return
      onStatusNotificationReceived(notification = notification)
    } catch (e: DeviceNotificationException) {
      log.e(e, "Can't parse status notification")
    }
  }

  private suspend fun onStatusNotificationReceived(notification: StatusNotification) {
    log.d { "Status notification received: $notification @ $deviceHandle / $deviceType" }
    // Suspends the event handler only once 128 notifications are waiting for a slow collector.
    statusNotificationSharedFlow.emit(notification)
  }

  /**
   * Declared before the second init block, which needs coroutineScope. Property initializers and
   * init blocks run in source order.
   */
  private val notificationParser = XlinkNotificationParser(notificationParserContext)
  private val dataPointParser = DataPointParser()
  private val coroutineScope = CoroutineScope(Dispatchers.Default)

  /**
   * Agent login changes are deduplicated, so only transitions act. Because current is NONE, a
   * first not-logged-in state moves the device through Disconnecting to Disconnected(LINK_LOSS).
   * SDK events are buffered 64 deep so their source is not held up by slow handling.
   */
  init {
    xlinkAgentManager.observeAgentState()
      .map { it == XlinkAgentManager.AgentState.LOGIN_SUCCESS }
      .distinctUntilChanged()
      .onEach { loggedIn ->
        if (loggedIn) {
          reconnectIfNecessary()
        } else {
          disconnectAsync(DisconnectionReason.LINK_LOSS)
        }
      }
      .launchIn(coroutineScope)
    xlinkEventManager.events
      .buffer(64)
      .onEach { handleEvent(it) }
      .launchIn(coroutineScope)
    // Runs on each distinct Ready. It waits 3 s and sets the hub clock, and for Sol it adds 1 s
    // before querying the config. The results of both commands are ignored.
    if (deviceType.isHub()) {
      // Sync the hub clock (and Sol config) once connected
      connectionStateFlow
        .filter { it is ConnectionState.Ready }
        .onEach {
          delay(3000)
          sendCommand(SetTimeCommand(LocalDateTime.now()), MeshAddress.SELF)
          if (deviceType.productType == ProductType.Sol) {
            delay(1000)
            sendCommand(QuerySolConfigCommand(), MeshAddress.SELF)
          }
        }
        .launchIn(coroutineScope)
    }
  }

  /**
   * Returns an unacquired lock whose onAcquire and onRelease hooks add it to and remove it from
   * this manager's list.
   */
  fun newConnectionLock(
    tag: String,
    connectionPriority: ConnectionPriority,
    loggable: Boolean,
  ): ConnectionLock =
    ConnectionLockImpl(
      tag = tag,
      connectionPriority = connectionPriority,
      loggable = loggable,
    )

  /**
   * Adding then launching a reconnect means acquiring a lock on a disconnected device starts
   * connecting once the agent is logged in. The same lock acquired twice is listed twice, and one
   * release removes only one entry.
   */
  private fun acquireConnectionLock(connectionLock: ConnectionLock) {
    synchronized(connectionLocks) {
      log.flag(connectionLock.loggable).v {
        "Acquiring connection lock '${connectionLock.tag}' @ $deviceHandle / $deviceType..."
      }
      connectionLocks.add(connectionLock)
      coroutineScope.launch {
        reconnectIfNecessary()
      }
    }
  }

  private fun releaseConnectionLock(connectionLock: ConnectionLock) {
    synchronized(connectionLocks) {
      log.flag(connectionLock.loggable).v {
        "Releasing connection lock '${connectionLock.tag}' @ $deviceHandle / $deviceType..."
      }
      connectionLocks.remove(connectionLock)
      if (connectionLocks.isEmpty()) {
        restartAutoDisconnectJob()
      }
    }
  }

  /**
   * Proceeds to cancel the scope even if Disconnected does not arrive within 3 s, which also stops
   * every collector started in init.
   */
  suspend fun release() {
    disconnectAsync(DisconnectionReason.RELEASED)
    withTimeoutOrNull(3000) {
      connectionStateFlow.first { it is ConnectionState.Disconnected }
    }
    coroutineScope.cancel(CancellationException("Release XlinkDeviceManager"))
    log.i("Xlink device manager has been released @ $deviceHandle")
  }

  /**
   * Returns a copy taken under the list's monitor, so callers can iterate while locks are added or
   * released.
   */
  fun getConnectionLocks(): List<ConnectionLock> =
    synchronized(connectionLocks) { connectionLocks.toList() }

  private inner class ConnectionLockImpl(
    override val tag: String,
    override val connectionPriority: ConnectionPriority,
    override val loggable: Boolean,
  ) : ConnectionLock() {
    override fun onAcquire() = acquireConnectionLock(this)
    override fun onRelease() = releaseConnectionLock(this)
  }

  private fun restartAutoDisconnectJob() {
  }

  /**
   * Suspends until the SDK callback reports a result, with no timeout and no connect attempt of
   * its own. A non-zero callback code or a negative immediate code throws
   * DeviceDataPointWriteException.
   */
  suspend fun setDataPoints(dataPoints: List<DataPoint>) {
    val device = getXDevice(init = true)
    coroutineContext.ensureActive()
    suspendCancellableCoroutine<Unit> { continuation ->
      val listener = object : SetDataPointListener() {
        override fun onSetDataPoint(target: XDevice, code: Int, messageId: Int) {
          if (!continuation.isActive) {
            return
          }
          if (code == 0) {
            continuation.resume(Unit)
          } else {
            continuation.resumeWithException(DeviceDataPointWriteException(code))
          }
        }
      }
      val code = xlinkAgent.setDataPoint(device, dataPoints, listener)
      if (code < 0) {
        continuation.resumeWithException(DeviceDataPointWriteException(code))
      }
    }
  }

  /**
   * Returns the immediate SDK code's verdict, true only for 0, without waiting for any response
   * from the device.
   */
  suspend fun sendProbe(): Boolean {
    val device = getXDevice(init = true)
    val code = xlinkAgent.sendProbe(device)
    log.i("sendProbe result: ${XlinkUtils.getXlinkErrorMessage(code)}")
    return code == 0
  }

  /**
   * Entries the parser cannot read are dropped. For example, three raw points with one unreadable
   * emit a list built from two, and if none parse, nothing is emitted.
   */
  private suspend fun onDataPointUpdateReceived(event: DataPointUpdateNotification) {
    if (deviceType.supportsDataPoints.not()) {
      return
    }
    val dataPoints = event.dataPoints
      .mapNotNull { dataPointParser.parseDataPoint(input = it) }
    if (dataPoints.isNotEmpty()) {
      dataPointUpdatesSharedFlow.emit(DataPointEntry.of(dataPoints = dataPoints))
    }
  }

  /**
   * The lookup uses init = false but still fills the cache from the provider. When the device is
   * not found, the last connected id is used instead. Events for other devices are ignored.
   * OFFLINE disconnects and schedules a reconnect check, and every matching change event is
   * forwarded afterwards. Exceptions are logged and not rethrown, so the event collector survives.
   */
  private suspend fun handleEvent(event: EventNotification) {
    val deviceId = try {
      getXDeviceId(init = false)
    } catch (e: DeviceNotFoundException) {
      lastConnectionXDeviceId
    }
    if (deviceId == null) {
      log.v("Can't handle event - device $deviceHandle not found")
      return
    }
    try {
      when (event) {
        is PipeDataReceivedNotification -> {
          if (event.xDeviceId != deviceId) {
            return
          }
          onStatusNotificationDataReceived(event)
        }
        is DataPointUpdateNotification -> {
          if (event.xDeviceId != deviceId) {
            return
          }
          onDataPointUpdateReceived(event)
        }
        is DeviceChangeNotification -> {
          if (event.xDeviceId != deviceId) {
            return
          }
          when (event.type) {
            NotificationType.ONLINE -> reconnectIfNecessary()
            NotificationType.OFFLINE -> {
              disconnectAsync(DisconnectionReason.TERMINATE_PEER_USER)
              reconnectIfNecessaryDelayed()
            }
            else -> Unit
          }
          deviceChangeNotificationFlow.emit(event)
        }
        else -> Unit
      }
    } catch (e: DeviceOperationException) {
      log.v(e, "Can't handle event")
    } catch (e: Exception) {
      log.e(e, "Can't handle event")
    }
  }

  companion object {
    internal val log = Logging.getLogger("XlinkDeviceManager")
    /**
     * Evaluated on every access, so the trace flag is re-read each time a trace line is logged.
     */
    private val trace: Logger get() = log.flag(flag = GEManager.sdkConfig.traceXlinkCommands)
  }
}
