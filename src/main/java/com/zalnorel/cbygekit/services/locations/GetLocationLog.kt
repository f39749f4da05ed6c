/*
 * Builds a deferred log message for a location lookup by id.
 */
package com.zalnorel.cbygekit.services.locations

internal fun getLocationLog(locationId: LocationId, model: LocationModel?) = fun () = "getLocation: id = $locationId, location = $model"
