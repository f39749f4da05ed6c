package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.foundation.Logging
import com.zalnorel.cbygekit.product.Color
import com.zalnorel.cbygekit.product.RGBColor
import com.zalnorel.cbygekit.services.devices.command.QueryRGBCommand
import com.zalnorel.cbygekit.services.devices.command.ignoreResult
import com.zalnorel.cbygekit.services.devices.model.ConnectionType
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.devices.model.notification.RGBStatusNotification
import com.zalnorel.cbygekit.services.locations.LocationId
import com.zalnorel.cbygekit.util.Priority
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.transformLatest

internal class DeviceRequestCoordinator(
    val locationId: LocationId,
    private val deviceService: DeviceServiceDefault,
    private val coroutineScope: CoroutineScope
) {
    /**
     * Emitted when an RGB color is requested for a device. Emissions are collected into the request map.
     */
    private val rgbColorRequestFlow = MutableSharedFlow<DeviceId>(replay = 100)

    /**
     * Guards the lists of received color items against concurrent modification.
     */
    private val lock = Any()

    private data class ColorItem(val deviceId: DeviceId, val color: Color)

    init {
        /**
         * The map of RGB color requests.
         * - Keys are deviceIds
         * - Values are the timestamps when RGB colors were requested
         * Map entries older than RGB_REQUEST_TIMEOUT_PERIOD_MILLIS will be removed if a RGB color is not received.
         */
        val rgbColorRequestMapFlow = rgbColorRequestFlow.scan(ConcurrentHashMap<DeviceId, Long>()) { map, deviceId ->
            map[deviceId] = System.currentTimeMillis()
            // The same map instance is returned on every step, so every downstream stage reads and
            // prunes one shared map rather than a snapshot.
            map
        }

        // Because scan emits its seed first, combine starts without waiting for a first
        // notification.
        val rgbColorItemFlow = deviceService
            .observeStatusNotifications(locationId)
            .mapNotNull {
                // Only RGB colors count as answers; other notifications are dropped.
                val color = (it.notification as? RGBStatusNotification)?.state?.color
                if (color is RGBColor) ColorItem(it.deviceId, color) else null
            }
            .scan(ArrayList<ColorItem>()) { colorList, item ->
                synchronized(lock) { colorList.add(item) }
                // The same list is returned each time and cleared under the lock in onEach, so
                // additions here must also hold the lock.
                colorList
            }

        /**
         * Check the values every RGB_REQUEST_SAMPLE_PERIOD_MILLIS.
         * Devices that have not reported a color in the interim are queried again.
         */
        combine(rgbColorRequestMapFlow, rgbColorItemFlow) { map, list -> map to list }
            .sample(RGB_REQUEST_SAMPLE_PERIOD_MILLIS)
            .transformLatest { pair ->
                val (rgbRequestMap) = pair
                // Remove timed-out requests
                while (rgbRequestMap.isNotEmpty()) {
                    val now = System.currentTimeMillis()
                    val iterator = rgbRequestMap.entries.iterator()
                    while (iterator.hasNext()) {
                        // A request made at t=0 is dropped at the first check after t=5000 if no
                        // color has cleared it.
                        if (now - iterator.next().value > RGB_REQUEST_TIMEOUT_PERIOD_MILLIS) {
                            iterator.remove()
                        }
                    }
                    // Empty RGB color request maps exit the transform operation immediately
                    if (rgbRequestMap.isEmpty()) break
                    // The same pair is re-emitted every sample period while requests remain, so
                    // pending devices are queried again without new upstream values; a newer
                    // sampled value cancels this loop.
                    emit(pair)
                    delay(RGB_REQUEST_SAMPLE_PERIOD_MILLIS)
                }
            }
            .onEach { (rgbRequestMap, rgbColorItemList) ->
                // Remove all responses from requests in the map
                synchronized(lock) {
                    for (rgbResponse in rgbColorItemList) {
                        rgbRequestMap.remove(rgbResponse.deviceId)
                    }
                    // Cleared so that handled responses do not remove later requests for the same
                    // device.
                    rgbColorItemList.clear()
                }
                // Devices still waiting for a color are queried again
                val deviceIds = rgbRequestMap
                    .keys
                    .mapNotNull { deviceId ->
                        val deviceManager = deviceService.getDeviceManager(deviceId.mac)
                        // Devices without BLE_PROXY stay in the map unqueried until they time out
                        // or report a color.
                        if (deviceManager.availableConnectionTypes().contains(ConnectionType.BLE_PROXY)) {
                            deviceId
                        } else {
                            // We only query RGB values over BLE
                            null
                        }
                    }
                if (deviceIds.isEmpty()) return@onEach
                log.v("Querying RGB colors for deviceIds = $deviceIds...")
                // Exactly one pending device gets a direct command; two or more share one
                // broadcast to the location.
                val commandId = deviceIds.singleOrNull()
                val command = QueryRGBCommand(false)
                    .setPriority(Priority.HIGH)
                    .setTag(COMMAND_TAG)
                    .ignoreResult()
                if (commandId != null) {
                    deviceService
                        .getDeviceController(commandId)
                        .sendCommand(command)
                } else if (deviceIds.isNotEmpty()) {
                    deviceService.sendBroadcastCommand(command, locationId)
                }
            }
            .launchIn(coroutineScope)
    }

    /**
     * Adds a [DeviceId] to the RGB color requests.
     */
    suspend fun requestRgbColor(deviceId: DeviceId) {
        rgbColorRequestFlow.emit(deviceId)
    }

    companion object {
        private val log = Logging.getLogger("DeviceRequestCoordinator")

        private const val COMMAND_TAG = "coordinator"

        /**
         * The millisecond value that we'll resend any RGB requests that were not received.
         */
        const val RGB_REQUEST_SAMPLE_PERIOD_MILLIS = 1000L

        /**
         * The millisecond value to time out RGB requests if we didn't receive any RSPs.
         */
        const val RGB_REQUEST_TIMEOUT_PERIOD_MILLIS = 5000L
    }
}
