/*
 * Builds a deferred log message pairing a location id with its single-location fetch result.
 */
package com.zalnorel.cbygekit.services.locations

import com.zalnorel.cbygekit.foundation.GEError
import com.github.michaelbull.result.Result

internal fun fetchResultLog(locationId: LocationId, result: Result<LocationModel, GEError>) = fun () = "fetch: id = $locationId, res = $result"
