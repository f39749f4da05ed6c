package com.selrono.gesdk

import com.zalnorel.cbygekit.foundation.UserLocationProvider
import com.zalnorel.cbygekit.services.locations.LocationId

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

import timber.log.Timber

/**
 * Tracks the current location id and exposes it to the GE SDK.
 */
@Singleton
class GEUserLocationProvider @Inject constructor() : UserLocationProvider {

    private val stream: MutableStateFlow<LocationId?> = MutableStateFlow(null)

    /**
     * A StateFlow gives new collectors the latest id at once, and assigning an equal id again
     * emits nothing. While no location is set, nothing is emitted.
     */
    override fun observeCurrentLocationId(): Flow<LocationId> {
        return stream.filterNotNull()
    }

    fun updateLocationId(locationId: LocationId?) {
        // Logging and assignment share one lock, so the log order matches the order of updates.
        synchronized(stream) {
            Timber.d("Updating user location $locationId")
            stream.value = locationId
        }
    }
}
