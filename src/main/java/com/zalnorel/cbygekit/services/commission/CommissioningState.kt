/*
 * Holds the devices being commissioned together with their target location.
 */
package com.zalnorel.cbygekit.services.commission

import com.zalnorel.cbygekit.services.locations.LocationModel

data class CommissioningState(
    val devices: Set<CommissionDevice>,
    val location: LocationModel,
)
