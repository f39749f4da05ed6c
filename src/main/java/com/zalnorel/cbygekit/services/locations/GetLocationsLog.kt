/*
 * Builds a deferred log message listing the given locations.
 */
package com.zalnorel.cbygekit.services.locations

internal fun getLocationsLog(locations: List<LocationModel>) = fun () = "getLocations: $locations"
