/*
 * Supplies the user's current location id as a Flow that callers collect.
 */
package com.zalnorel.cbygekit.foundation

import com.zalnorel.cbygekit.services.locations.LocationId
import kotlinx.coroutines.flow.Flow

interface UserLocationProvider {
    fun observeCurrentLocationId(): Flow<LocationId>
}
