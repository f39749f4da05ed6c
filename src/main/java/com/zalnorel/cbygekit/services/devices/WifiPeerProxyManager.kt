/*
 * Chooses and keeps up a connected Wi-Fi device controller that serves as the proxy for one
 * location. getProxyDeviceController keeps the stored proxy while it reports connected. Otherwise
 * it searches single-chip candidates first, then dual-chip ones, and stores the winner through
 * setProxyDevice. A listener on xlink events replaces a dual-chip proxy when a proxy-capable
 * single-chip main device comes online. Both paths hold proxyDeviceControllerStateMutex, so
 * reading the current proxy, connecting and swapping happen as one step. getBestProxyController is
 * only called while that lock is held.
 */
package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.foundation.LogLevel
import com.zalnorel.cbygekit.foundation.Logger
import com.zalnorel.cbygekit.foundation.Logging
import com.zalnorel.cbygekit.foundation.xlink.DeviceChangeNotification
import com.zalnorel.cbygekit.foundation.xlink.NotificationType
import com.zalnorel.cbygekit.foundation.xlink.XlinkEventManager
import com.zalnorel.cbygekit.product.Capability
import com.zalnorel.cbygekit.product.DeviceType
import com.zalnorel.cbygekit.services.devices.controller.WifiDeviceController
import com.zalnorel.cbygekit.services.devices.controller.connectionState
import com.zalnorel.cbygekit.services.devices.model.ConnectionState
import com.zalnorel.cbygekit.services.devices.model.ConnectionType
import com.zalnorel.cbygekit.services.devices.model.DeviceModel
import com.zalnorel.cbygekit.services.devices.model.DisconnectionReason
import com.zalnorel.cbygekit.services.devices.model.isConnected
import com.zalnorel.cbygekit.services.locations.LocationId
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.sync.withLock

internal class WifiPeerProxyManager(
    locationId: LocationId,
    deviceService: DeviceServiceDefault,
    xlinkEventManager: XlinkEventManager,
) : WifiProxyManager(locationId, deviceService) {

    /**
     * The subscription starts at construction and runs in the inherited coroutineScope; every
     * event that is not a DeviceChangeNotification is dropped.
     */
    init {
        xlinkEventManager.events
            .onEach {
                if (it !is DeviceChangeNotification) {
                    return@onEach
                }

                // Only a main device at this location whose switchId equals the event's xDeviceId
                // is handled; if none matches, the event is ignored.
                val filter = DeviceFilter.Location(locationId)
                val device = deviceService.getDevices(filter)
                    .firstOrNull { d -> d.switchId == it.xDeviceId && d.isMainDevice }
                    ?: return@onEach

                onDeviceStatusChanged(device, it.type)
            }
            .launchIn(coroutineScope)
    }

    /**
     * Acts only when a proxy is already stored; with none stored, nothing happens and the next
     * getProxyDeviceController call does the choosing. The old controller is told to disconnect
     * before the new one connects. setProxyDevice runs only if connect returns Ok and the new
     * controller then reports connected; otherwise the stored value is left as it was.
     */
    internal suspend fun onDeviceStatusChanged(
        device: DeviceModel,
        eventType: NotificationType
    ) {
        proxyDeviceControllerStateMutex.withLock {
            // If there is a current proxy device controller.
            proxyDeviceControllerStateFlow.value?.let { current ->

                // A device is online.
                if (eventType == NotificationType.ONLINE) {

                    // and is a single-chip main device
                    // that can act as a WiFi proxy…
                    if (device.type.isSingleChip
                        && device.isMainDevice
                        && getCanActAsWifiProxy(device.type)) {

                        // and a current proxy is a dual-chip device…
                        if (!current.deviceType.isSingleChip) {

                            // force the controller to disconnect whatever its current state is…
                            current.disconnectAsync()

                            // and use the new one for now…
                            val controller = deviceService.getDeviceController<WifiDeviceController>(
                                device.id, ConnectionType.WIFI
                            )
                            val connectResult = controller.connect(-1L)
                            if (connectResult is Ok && controller.connectionState.isConnected(true)) {
                                setProxyDevice(controller)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The mutex stays held across connect attempts and back-off delays, so concurrent callers wait
     * and then see the proxy chosen by the first caller. Returns null when neither chip kind
     * yields a connected controller.
     */
    override suspend fun getProxyDeviceController(): WifiDeviceController? {
        return proxyDeviceControllerStateMutex.withLock {
            // If the current device controller can be used, return that.
            proxyDeviceControllerStateFlow.value?.let { current ->
                if (current.connectionState.isConnected(true)) {
                    return@withLock current
                }
            }

            // Determine a proxy device controller.

            // Prefer single-chip devices.
            val newDeviceController = getBestProxyController(true)
                ?: getBestProxyController(false)

            // Go ahead and set the new proxy device.
            newDeviceController?.let {
                // The isLoggable check means the message string is only built when INFO is enabled
                // for this tag.
                val level = LogLevel.INFO
                val tag = log.tag
                if (log.isLoggable(tag, level)) {
                    log.formatMessage("WiFi proxy device is set to ${it.deviceId}, " +
                        "deviceType=${it.deviceType} @ locationId=$locationId", null)
                        ?.let { message -> log.log(level, tag, message, null) }
                }
                setProxyDevice(it)
            }

            return@withLock newDeviceController
        }
    }

    /**
     * Works in two phases. First it returns, without connecting, the main controller of the first
     * already-connected, proxy-capable manager of the requested chip kind at this location.
     * Failing that, it ranks every matching main device's controller and tries to connect to them,
     * making as many attempts as there are candidates.
     */
    private suspend fun getBestProxyController(isSingleChipDevice: Boolean): WifiDeviceController? {
        // The values are copied under deviceManagerMapLock, so the filtering and controller calls
        // below run without holding that lock.
        val capableDeviceManagers = deviceService.deviceManagerMapLock.withLock {
            deviceService.deviceManagerMap.values.toList()
        }

        val managerCandidates = capableDeviceManagers
            .filter {
                it.supportedConnectionTypes.contains(ConnectionType.WIFI)
                && it.getMainDeviceController<WifiDeviceController>(ConnectionType.WIFI).connectionState.isConnected(true)
                && it.deviceType.isSingleChip == isSingleChipDevice
                && getCanActAsWifiProxy(it.deviceType)
                && deviceService.getDeviceLocationId(it.deviceMac, true) == locationId
            }

        if (managerCandidates.isNotEmpty()) {
            return managerCandidates.first().getMainDeviceController(ConnectionType.WIFI)
        }

        val deviceCandidates = deviceService.getDevices(locationId) {
            it.isMainDevice
            && it.type.isSingleChip == isSingleChipDevice
            && getCanActAsWifiProxy(it.type)
        }

        val controllerCandidates = deviceCandidates.map {
            deviceService.getDeviceController<WifiDeviceController>(it.id, ConnectionType.WIFI)
        }
        if (controllerCandidates.isEmpty()) {
            return null
        }

        // Each round re-scores the whole list from the controllers' current states, so the same
        // controller can be chosen again. The loop is bounded by the count of candidates, not by
        // distinct controllers.
        repeat(controllerCandidates.size) {
            // Stops between attempts if the calling coroutine was cancelled.
            coroutineContext.ensureActive()

            // Choose the best proxy candidate.
            // Disconnecting controllers score lowest; a controller that dropped or failed for
            // another reason is penalised the more, the more recently that happened.
            val candidate = controllerCandidates.maxByOrNull { controller ->
                when (val s = controller.connectionState) {
                    is ConnectionState.Disconnecting -> Double.NEGATIVE_INFINITY
                    is ConnectionState.Disconnected -> {
                        // Disconnects for the listed reasons score 0, like any other state. Other
                        // reasons score by recency: 3,000 ms ago gives -900000/3000 = -300, and
                        // 900,000 ms ago gives -1. Clamping the elapsed time to at least 1 ms
                        // keeps the divisor positive, so the floor is -900,000. maxByOrNull keeps
                        // the first of equal scores.
                        when (s.reason) {
                            in setOf(
                                DisconnectionReason.NONE,
                                DisconnectionReason.LINK_LOSS,
                                DisconnectionReason.CLIENT,
                                DisconnectionReason.CLIENT_INACTIVITY) -> 0.0
                            else -> -900_000.0 / (System.currentTimeMillis() - s.timestamp).coerceAtLeast(1L)
                        }
                    }
                    is ConnectionState.FailedToConnect -> {
                        // Here only LINK_LOSS counts as neutral; every other failure reason uses
                        // the same recency penalty.
                        when (s.reason) {
                            DisconnectionReason.LINK_LOSS -> 0.0
                            else -> -900_000.0 / (System.currentTimeMillis() - s.timestamp).coerceAtLeast(1L)
                        }
                    }
                    else -> 0.0
                }
            } ?: return null

            // If the device is transitioning away from failed connection, give it a 3s grace period.
            when (val s = candidate.connectionState) {
                is ConnectionState.Disconnecting -> {
                    // A controller still disconnecting after INIT_FAILED waits a fixed 3 s before
                    // the connect attempt.
                    if (s.reason == DisconnectionReason.INIT_FAILED) {
                        delay(3_000)
                    }
                }
                is ConnectionState.FailedToConnect -> {
                    // Waits out the rest of 3 s after the failure. Failed at t and now t+1000
                    // gives a 2,000 ms wait; a failure older than 3 s gives a non-positive value,
                    // and delay returns at once.
                    val backoffDuration = s.timestamp + 3_000 - System.currentTimeMillis()
                    delay(backoffDuration)
                }
                else -> { }
            }

            val verboseLevel = LogLevel.VERBOSE
            val verboseTag = log.tag
            if (log.isLoggable(verboseTag, verboseLevel)) {
                log.formatMessage("Trying to connect to a proxy candidate:" +
                    " ${candidate.deviceId} / ${candidate.deviceType}...", null)
                    ?.let { message -> log.log(verboseLevel, verboseTag, message, null) }
            }

            // Try to connect.
            val connectResult = candidate.connect(-1L)
            // Success needs both an Ok result and a connected state. An Ok that leaves the
            // controller unconnected moves on to the next round without logging; an Err is logged
            // at INFO.
            if (connectResult is Ok && candidate.connectionState.isConnected(true)) {
                return candidate
            } else if (connectResult is Err) {
                val infoLevel = LogLevel.INFO
                val infoTag = log.tag
                if (log.isLoggable(infoTag, infoLevel)) {
                    log.formatMessage("Cannot connect to proxy, deviceId=${candidate.deviceId}", null)
                        ?.let { message -> log.log(infoLevel, infoTag, message, null) }
                }
            }
        }

        // Reached when every round failed; getProxyDeviceController then falls back to the other
        // chip kind or returns null.
        return null
    }

    /**
     * A device type qualifies as a proxy only if its capabilities include CanActAsWifiProxy.
     */
    internal fun getCanActAsWifiProxy(deviceType: DeviceType) = deviceType.capabilities.contains(Capability.CanActAsWifiProxy)

    companion object {
        // One logger, tagged with the class name, is shared by all instances.
        private val log: Logger = Logging.getLogger("WifiPeerProxyManager")
    }
}
