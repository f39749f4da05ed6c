/*
 * Builds a deferred log message describing a location list fetch result.
 */
package com.zalnorel.cbygekit.services.locations

import com.zalnorel.cbygekit.foundation.GEError
import com.github.michaelbull.result.Result

internal fun fetchListLog(result: Result<List<LocationModel>, GEError>) = fun () = "fetch: $result"
