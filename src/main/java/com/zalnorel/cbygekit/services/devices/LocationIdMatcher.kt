/*
 * Predicate that accepts an address assignment exactly when its locationId equals the location
 * given at construction.
 */
package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.services.locations.LocationId

internal class LocationIdMatcher(
    private val locationId: LocationId
) : (DeviceServiceDefault.AddressAssignment) -> Boolean {

    override fun invoke(assignment: DeviceServiceDefault.AddressAssignment) = assignment.locationId == locationId

}
