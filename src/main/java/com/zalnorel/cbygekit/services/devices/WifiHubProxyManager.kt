/*
 * Manages the Wi-Fi proxy for one location's hub. The controller comes from the device service on
 * first request, under a mutex. Each time the proxy becomes ready, a background job waits for
 * device data. It then may update a Sol hub and delete uncommissioned hub devices. Each task is
 * gated by an atomic flag that a failure sets again.
 */
package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.foundation.UserLocationProvider
import com.zalnorel.cbygekit.foundation.model.awaitReady
import com.zalnorel.cbygekit.product.ProductType
import com.zalnorel.cbygekit.services.devices.controller.WifiDeviceController
import com.zalnorel.cbygekit.services.devices.model.ConnectionState
import com.zalnorel.cbygekit.services.devices.usecase.DeleteUncommissionedHubDevicesUseCase
import com.zalnorel.cbygekit.services.devices.usecase.UpdateSolUseCase
import com.zalnorel.cbygekit.services.locations.LocationId
import com.github.michaelbull.result.onFailure
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

internal class WifiHubProxyManager(
    locationId: LocationId,
    deviceService: DeviceServiceDefault,
    userLocationProvider: UserLocationProvider,
) : WifiProxyManager(locationId, deviceService) {
    /**
     * Starts true, so the first ready connection runs the cleanup; a failed deletion sets it
     * again.
     */
    private val shouldDeleteUncommissionedDevices = AtomicBoolean(true)
    /**
     * Only a failed update sets this again, so a successful Sol update is not repeated.
     */
    private val shouldUpdateSol = AtomicBoolean(true)

    init {
        // Switching to another location means uncommissioned devices must be cleaned up again on next connect.
        userLocationProvider.observeCurrentLocationId()
            .onEach { currentLocationId ->
                if (currentLocationId != locationId) {
                    shouldDeleteUncommissionedDevices.set(true)
                }
            }
            .launchIn(coroutineScope)
    }

    /**
     * Uses the stored controller if one is set; otherwise it fetches the hub controller, throws
     * IllegalStateException when there is none, and passes it to setProxyDevice.
     */
    override suspend fun getProxyDeviceController(): WifiDeviceController = proxyDeviceControllerStateMutex.withLock {
        proxyDeviceControllerStateFlow.value
            ?: checkNotNull(deviceService.getHubDeviceController(locationId)) { "hubDeviceController is null" }.also { controller ->
                setProxyDevice(controller)
            }
    }

    override suspend fun onProxyConnectionStateChanged(
        deviceController: WifiDeviceController,
        connectionState: ConnectionState
    ) {
        super.onProxyConnectionStateChanged(deviceController, connectionState)
        if (connectionState is ConnectionState.Ready) {
            coroutineScope.launch {
                // Pauses for a fixed 2500 ms, then suspends until the device data fetch state
                // reports ready.
                delay(2500)

                deviceService.observeDeviceDataFetchState()
                    .awaitReady()

                val deviceType = deviceController.deviceType
                // getAndSet clears the flag even for non-Sol hubs, so the Sol check is not
                // repeated on later connections.
                if (shouldUpdateSol.getAndSet(false) && deviceType.productType == ProductType.Sol) {
                    val uuc = UpdateSolUseCase(deviceService)
                    uuc.updateSol(locationId)
                        .onFailure { error -> shouldUpdateSol.set(true) }
                }

                if (shouldDeleteUncommissionedDevices.getAndSet(false)) {
                    val duhduc = DeleteUncommissionedHubDevicesUseCase(deviceService)
                    duhduc.deleteAllUncommissionedDevices(locationId)
                        .onFailure { error -> shouldDeleteUncommissionedDevices.set(true) }
                }
            }
        }
    }
}
