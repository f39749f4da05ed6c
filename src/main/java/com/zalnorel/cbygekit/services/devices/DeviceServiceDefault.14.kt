package com.zalnorel.cbygekit.services.devices

import androidx.collection.ArrayMap
import com.zalnorel.cbygekit.foundation.GEError
import com.zalnorel.cbygekit.foundation.GEManager
import com.zalnorel.cbygekit.foundation.Logger
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.command.DeviceCommand
import com.zalnorel.cbygekit.services.devices.controller.DeviceController
import com.zalnorel.cbygekit.services.devices.controller.HubDeviceController
import com.zalnorel.cbygekit.services.devices.exception.DeviceCommandException
import com.zalnorel.cbygekit.services.devices.exception.LocationNotFoundException
import com.zalnorel.cbygekit.services.devices.model.ConnectionType
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.devices.model.StandaloneDeviceModel
import com.zalnorel.cbygekit.services.devices.model.StandaloneDeviceRepository
import com.zalnorel.cbygekit.services.devices.model.isConnected
import com.zalnorel.cbygekit.services.devices.model.notification.StatusNotification
import com.zalnorel.cbygekit.services.locations.LocationId
import com.zalnorel.cbygekit.services.locations.LocationModel
import com.zalnorel.cbygekit.services.locations.LocationServiceDefault
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.map
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class DeviceServiceDefault(
    private val locationService: LocationServiceDefault,
    private val standaloneDeviceRepository: StandaloneDeviceRepository
) : DeviceService, DeviceStateManagerProvider {

    private companion object {
        val log = Logger {}
        /**
         * A getter rather than a stored value, so a change to traceServices takes effect on the
         * next log call.
         */
        val trace get() = log.flag(GEManager.sdkConfig.traceServices)
    }

    override suspend fun <T> sendBroadcastCommand(
        command: DeviceCommand<T, *>,
        locationId: LocationId
    ): Result<Flow<T>, DeviceCommandException> {

        // Both failures come back as Err rather than throwing, so callers handle them through the
        // Result.
        val location = locationService.getLocation(locationId)
            ?: return Err(DeviceCommandException("Location not found"))

        val proxyDeviceController = getBestProxyDeviceController(location)
            ?: return Err(DeviceCommandException("No proxy available"))

        return proxyDeviceController.sendMulticastCommand(command, MeshAddress.BROADCAST)
    }

    private suspend fun getBestProxyDeviceController(
        location: LocationModel
    ): DeviceController? {

        val bleProxyManager = getBleProxyManager(location.mac)
        val connectionState = bleProxyManager.observeConnectionState().first()

        if (connectionState.isConnected(direct = true)) {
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

        // Last resort: a BLE proxy controller that may be reachable even without a direct
        // connection.
        val bleManagerController = bleProxyManager.getProxyDeviceController()
        if (bleManagerController != null) {
            return bleManagerController
        }
        return null
    }

    fun observeStatusNotifications(deviceId: DeviceId): Flow<StatusNotification> {
        return observeDeviceMeshName(deviceId.mac, commissionedOnly = true)
            .flatMapLatest { meshName ->
                getBleProxyManager(meshName).observeStatusNotifications(deviceId)
            }
    }

    // hub logic

    private val hubDeviceControllerMapMutex: Mutex = Mutex()
    /**
     * The value is wrapped in Ok so that a cached null ("no hub") differs from a missing key ("not
     * looked up yet").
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
        try {
            // The lock covers both lookup and insert, so concurrent callers for a location trigger
            // at most one findHubDeviceManager call. Returning inside withLock still releases the
            // lock.
            hubDeviceControllerMapMutex.withLock {
                val entry = hubDeviceControllerMap[locationId]
                if (entry != null) {
                    return entry.value
                } else {
                    val hubDeviceManager = findHubDeviceManager(locationId)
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
        // Reads the repository only. Nothing is fetched here.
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
        // Only All and HasLocationId are supported. Any other filter throws instead of returning
        // Err.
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
}
