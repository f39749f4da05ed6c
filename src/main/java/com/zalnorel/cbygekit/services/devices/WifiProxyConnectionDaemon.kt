/*
 * Keeps the wifi proxy connection of the user's current location alive only while the user is
 * active and the network is online. start() combines three deduplicated flows (current location,
 * user activity, online state), and each combined value runs onStateChanged under a mutex. On a
 * location change, that method first turns keep-alive off for the previously kept location, then
 * sets it for the new one and remembers the new id.
 */
package com.zalnorel.cbygekit.services.devices

import android.content.Context
import com.zalnorel.cbygekit.foundation.AppStateProvider
import com.zalnorel.cbygekit.foundation.Logger
import com.zalnorel.cbygekit.foundation.Logging
import com.zalnorel.cbygekit.foundation.UserLocationProvider
import com.zalnorel.cbygekit.foundation.isUserActive
import com.zalnorel.cbygekit.services.locations.LocationId
import com.zalnorel.cbygekit.services.locations.LocationModel
import com.zalnorel.cbygekit.services.locations.LocationService
import com.zalnorel.cbygekit.util.NetworkState
import com.zalnorel.cbygekit.util.NetworkStateUseCase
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

internal class WifiProxyConnectionDaemon(
    private val context: Context,
    private val locationService: LocationService,
    private val deviceService: DeviceServiceDefault,
    private val appStateProvider: AppStateProvider,
    private val userLocationProvider: UserLocationProvider
) {
    private val networkStateUseCase = NetworkStateUseCase.getInstance(context)

    private val coroutineScope = CoroutineScope(Dispatchers.Default)
    /**
     * Makes start() subscribe once; later calls see true from getAndSet and return.
     */
    private val started = AtomicBoolean()
    /**
     * Keeps the compare, switch and write of keptLocationId in onStateChanged together as one
     * step.
     */
    private val mutex = Mutex()
    /**
     * Location id handled by the previous onStateChanged call, or null if there was none.
     */
    private var keptLocationId: LocationId? = null

    fun start() {
        if (started.getAndSet(true)) return
        // Nothing runs until all three flows have emitted once; after that, any change re-runs
        // onStateChanged with the latest three values.
        combine(
            observeCurrentLocation().distinctUntilChangedBy { it?.id  },
            appStateProvider.observeAppState()
                .map { it.isUserActive() }
                .distinctUntilChanged(),
            networkStateUseCase.observeNetworkState()
                .map { it == NetworkState.ONLINE }
                .distinctUntilChanged(),
        ) { location, isUserActive, isNetworkOnline ->
            onStateChanged(location, isUserActive, isNetworkOnline)
        }.launchIn(coroutineScope)
    }

    private fun observeCurrentLocation(): Flow<LocationModel?> {
        // Yields null when the current id matches no known location; deduplicating by id drops
        // list updates that keep the same match.
        return combine(
            userLocationProvider.observeCurrentLocationId(),
            locationService.observeLocations(),
        ) { locationId, locations ->
            locations.firstOrNull { it.id == locationId }
        }.distinctUntilChangedBy { it?.id }
    }

    private suspend fun onStateChanged(
        location: LocationModel?,
        isUserActive: Boolean,
        isNetworkOnline: Boolean
    ) {
        mutex.withLock {
            log.v {
                "onStateChanged(): location=${location?.id}, isUserActive=$isUserActive, isNetworkOnline: $isNetworkOnline"
            }
            // Example: kept A, now B, so A gets keepAlive=false before B is set; if now null, A is
            // turned off and nothing is enabled.
            if (keptLocationId != location?.id) {
                // Switch location, close connection on old location
                keptLocationId?.let { keepProxyConnectionAlive(it, keepAlive = false) }
            }
            // Also runs when the location is unchanged, so activity or network changes reach the
            // same manager.
            location?.id?.let { keepProxyConnectionAlive(it, isUserActive && isNetworkOnline) }
            keptLocationId = location?.id
        }
    }

    private suspend fun keepProxyConnectionAlive(locationId: LocationId, keepAlive: Boolean) {
        log.v { "keepProxyConnectionAlive(): location=${locationId}, keepAlive=${keepAlive}" }
        val manager = deviceService.getWifiProxyManager(locationId)
        // With no manager, nothing is sent and the caller still records the id as kept.
        if (manager != null) {
            manager.keepConnectionAlive(keepAlive)
        } else {
            log.e("There is no wifi proxy manager")
        }
    }

    companion object {
        private val log: Logger = Logging.getLogger("WifiProxyConnectionDaemon")
    }
}
