package com.zalnorel.cbygekit.services.locations

/** Traces every list of locations emitted while observing. */
internal suspend fun observeLocations(locations: List<LocationModel>) {
    // Interpolates the whole list, so every location's toString lands in the trace.
    LocationServiceDefault.trace.d { "observeLocations: $locations" }
}
