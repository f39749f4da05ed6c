/*
 * Turns the Xlink SDK's listener callbacks into one Kotlin flow of EventNotification values,
 * started once the user is signed in. init watches the user state, and each change into a
 * signed-in or updated state starts a callbackFlow that registers a listener on the XlinkAgent
 * singleton. The listener converts device state changes, pushed JSON event messages, pipe data and
 * data point updates into notification objects, sends them into the channel, and init re-emits
 * them on the public events flow.
 */
package com.zalnorel.cbygekit.foundation.xlink

import com.zalnorel.cbygekit.foundation.GEManager
import com.zalnorel.cbygekit.foundation.Logger
import com.zalnorel.cbygekit.foundation.Logging
import com.zalnorel.cbygekit.foundation.http.UserStateDelegate
import com.zalnorel.cbygekit.foundation.http.jsonNonStrict
import com.zalnorel.cbygekit.services.user.UserState
import com.zalnorel.cbygekit.util.DataBytes
import io.xlink.wifi.sdk.XDevice
import io.xlink.wifi.sdk.XlinkAgent
import io.xlink.wifi.sdk.bean.DataPoint
import io.xlink.wifi.sdk.bean.EventNotify
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class XlinkEventManager(
        private val userStateDelegate : UserStateDelegate) {

  /**
   * No replay or extra buffer: an emit with no collectors is dropped, and with collectors it
   * suspends until each has taken the value.
   */
  private val _events = MutableSharedFlow<EventNotification>()

  /**
   * Xlink event notification.
   *
   * May emit soon after signed-in.
   */
  val events: Flow<EventNotification> =
      _events.asSharedFlow()

  private val coroutineScope = CoroutineScope(context = Dispatchers.Default)

  // json for parsing XlinkEventNotification.notifyData
  private val json: Json = jsonNonStrict

  /**
   * Call once; each call launches another collector, so every event would be emitted once per
   * call.
   */
  fun init() {
    // SignIn, Update, SignIn all map to true, so distinctUntilChanged passes one true and only one
    // listener is made; a later change from false back to true starts a new callbackFlow, and
    // flatMapLatest cancels the previous one.
    userStateDelegate.observeUserState()
        .map { it is UserState.SignIn || it is UserState.Update }
        .distinctUntilChanged()
        .filter { it }
        .flatMapLatest { xlinkEvents() }
        .onEach {
          // Suspends while collectors are slow, so the callbackFlow's channel fills and
          // trySendBlocking in the callbacks starts to block.
          _events.emit(it)
        }
        .launchIn(coroutineScope)
  }

  private fun xlinkEvents(): Flow<EventNotification> = callbackFlow {
    val callback = object : SimpleXlinkNetListener() {

      override val trace: Logger
        get() = Companion.trace

      override fun onDeviceStateChanged(xDevice: XDevice, state: Int) {
        super.onDeviceStateChanged(xDevice, state)
        // Only states -3 and -2 produce a notification, with operator 0; other states are ignored.
        val notification = when (state) {
          -3 -> DeviceChangeNotification(xDeviceId = xDevice.deviceId,
                                         type = NotificationType.ONLINE,
                                         operator = 0)
          -2 -> DeviceChangeNotification(xDeviceId = xDevice.deviceId,
                                         type = NotificationType.OFFLINE,
                                         operator = 0)
          else -> null
        }
        notification?.let { send(it) }
      }

      override fun onEventNotify(eventNotify: EventNotify) {
        val notifyMessage = try {
          // For 10 bytes of notifyData, bytes 2 to 9 are decoded; data shorter than 2 bytes makes
          // copyOfRange throw, and the event is logged and dropped.
          String(eventNotify.notifyData.copyOfRange(2, eventNotify.notifyData.size),
                 // notifyData carries a 2-byte header before the UTF-8 message
                 charset = Charsets.UTF_8)
        } catch (e: Exception) {
          log.e(e) { "Failed to read message $eventNotify" }
          return
        }
        val notification: EventNotification? = try {
          // Message types 3, 5 and 6 choose the class to decode; any other type is logged and
          // yields null, so nothing is sent.
          when (eventNotify.messageType.toInt()) {
            3 -> json.decodeFromString<LocationShareInviteNotification>(notifyMessage)
            5 -> json.decodeFromString<DeviceChangeNotification>(notifyMessage)
            6 -> json.decodeFromString<DeviceSubscriptionNotification>(notifyMessage)
            else -> log.w { "Unsupported messageType: ${eventNotify.messageType}" }
                .let { null }
          }
        } catch (e: Exception) {
          // A bad payload drops only this message; the listener stays registered.
          log.e(e) { "Failed to decode $notifyMessage" }
          return
        }
        notification?.let {
          log.v("Xlink event received: $it")
          // Blocks the SDK's calling thread while the channel buffer is full.
          trySendBlocking(it)
        }
      }

      override fun onRecvPipeData(messageId: Short,
                                  xDevice: XDevice,
                                  data: ByteArray) {
        PipeDataReceivedNotification(xDeviceId = xDevice.deviceId,
                                     data = DataBytes(data),
                                     messageId = messageId.toUShort().toInt(),
                                     isSync = false)
            .let { send(it) }
      }

      override fun onRecvPipeSyncData(messageId: Short,
                                      xDevice: XDevice,
                                      data: ByteArray) {
        PipeDataReceivedNotification(xDeviceId = xDevice.deviceId,
                                     data = DataBytes(data),
                                     messageId = messageId.toUShort().toInt(),
                                     isSync = true)
            .let { send(it) }
      }

      override fun onDataPointUpdate(xDevice: XDevice,
                                     dataPoints: List<DataPoint>,
                                     channel: Int) {
        // Only an empty update on channel 0 is skipped; an empty list on any other channel is
        // still sent.
        if (channel == 0 && dataPoints.isEmpty()) {
          return
        }
        DataPointUpdateNotification(xDeviceId = xDevice.deviceId,
                                    dataPoints = dataPoints,
                                    channel = channel)
            .let { trySendBlocking(it) }
      }

      // Used by the state and pipe callbacks to trace before sending; onEventNotify and
      // onDataPointUpdate send directly.
      private fun send(notification: EventNotification) {
        trace.v { "Xlink event: $notification" }
        trySendBlocking(notification)
      }
    }

    withContext(Dispatchers.Main) {
      XlinkAgent.getInstance().addXlinkListener(callback)
    }
    // Suspends until the collector is cancelled, then removes the same callback instance that was
    // added.
    awaitClose {
      XlinkAgent.getInstance().removeListener(callback)
    }
  }

  private companion object {
    val log = Logging.getLogger("XlinkEventManager")
    /**
     * The trace flag is read once, when the companion object is initialized.
     */
    val trace = log.flag(GEManager.sdkConfig.traceXlinkEvents)
  }
}
