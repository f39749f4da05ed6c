/*
 * Keeps a BLE proxy mesh connection alive for the user's current location while the user is active
 * with location permission and Bluetooth is on. start launches one combined flow on a
 * Default-dispatcher scope, and each change in location, activity or adapter state calls
 * onStateChanged. Under a mutex, onStateChanged releases the mesh of the previously kept location,
 * then asks for keep-alive on the new one. Hub locations never receive keepAlive=true.
 */
package com.zalnorel.cbygekit.services.devices

import android.content.Context
import com.zalnorel.cbygekit.foundation.AppStateProvider
import com.zalnorel.cbygekit.foundation.Logging
import com.zalnorel.cbygekit.foundation.UserLocationProvider
import com.zalnorel.cbygekit.foundation.isUserActive
import com.zalnorel.cbygekit.services.locations.LocationModel
import com.zalnorel.cbygekit.services.locations.LocationService
import com.zalnorel.cbygekit.services.locations.isHub
import com.zalnorel.cbygekit.services.locations.meshName
import com.zalnorel.cbygekit.util.BluetoothAdapterState
import com.zalnorel.cbygekit.util.BluetoothStateUseCase
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class BleProxyConnectionDaemon(
    private val context: Context,
    private val locationService: LocationService,
    private val deviceService: DeviceServiceDefault,
    private val appStateProvider: AppStateProvider,
    private val userLocationProvider: UserLocationProvider,
) {
    private val bluetoothStateUseCase = BluetoothStateUseCase.getInstance(context)
    private val coroutineScope = CoroutineScope(Dispatchers.Default)
    /**
     * Guards start so repeated calls launch the flow only once; nothing resets it.
     */
    private val started = AtomicBoolean()

    private val keptLocationMutex = Mutex()
    /**
     * Last location handled by onStateChanged, read and written only under keptLocationMutex.
     */
    private var keptLocation: LocationModel? = null

    fun start() {
        val isAlreadyStarted = started.getAndSet(true)
        if (isAlreadyStarted) {
            return
        }

        // combine emits only after all three flows have emitted once; the boolean flows skip
        // repeats so identical states do not re-run onStateChanged.
        combine(
            observeCurrentLocation(),
            appStateProvider.observeAppState()
                .map { it.isUserActive() && it.isLocationPermissionGranted }
                .distinctUntilChanged(),
            bluetoothStateUseCase.observeBluetoothAdapterState()
                .map { it == BluetoothAdapterState.ON }
                .distinctUntilChanged(),
            transform = ::onStateChanged
        ).launchIn(coroutineScope)
    }

    /**
     * Yields null when the current id matches no location; comparing only id and hub status
     * ignores other field changes.
     */
    private fun observeCurrentLocation(): Flow<LocationModel?> =
        combine(
            userLocationProvider.observeCurrentLocationId(),
            locationService.observeLocations(),
        ) { locationId, locations ->
            locations.firstOrNull { it.id == locationId }
        }.distinctUntilChangedBy { location -> location?.id to location?.isHub() }

    private suspend fun onStateChanged(
        location: LocationModel?,
        isUserActive: Boolean,
        isBluetoothOn: Boolean,
    ) = keptLocationMutex.withLock {
        log.v { "onStateChanged(): location=${location?.id}, isUserActive=$isUserActive, isBluetoothOn: $isBluetoothOn" }

        // Release the previously kept mesh when the location or its hub status changed
        val previousLocation = keptLocation
        // Example: kept non-hub A, new location B or null, or A turning into a hub, so A gets
        // keepAlive=false before the new state is applied.
        if (previousLocation != null && (previousLocation.id != location?.id || previousLocation.isHub() != location?.isHub()))
            keepMeshConnectionAlive(previousLocation, false)
        if (location != null) {
            // If either flag is false, a non-hub location is told keepAlive=false, even when it
            // stays current.
            val keepAlive = isUserActive && isBluetoothOn
            if (!location.isHub()) {
                keepMeshConnectionAlive(location, keepAlive)
            } else if (keepAlive) {
                log.v("Current location is a hub. BLE mesh is disallowed.")
            }
        }

        // Stored even for hubs and null, so the next change compares against the latest location.
        keptLocation = location
    }

    private suspend fun keepMeshConnectionAlive(location: LocationModel, keepAlive: Boolean) {
        log.v { "keepMeshConnectionAlive(): location=${location.id}, keepAlive=$keepAlive" }
        val meshName = location.meshName
        // The manager is looked up by the location's meshName on every call.
        deviceService.getBleProxyManager(meshName).keepConnectionAlive(keepAlive)
    }

    companion object {
        private val log = Logging.getLogger("BleProxyConnectionDaemon")
    }
}
