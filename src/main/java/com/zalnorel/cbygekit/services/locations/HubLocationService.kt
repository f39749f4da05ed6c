/*
 * Declares suspending calls that read and write a location's extended properties for a product,
 * each returning the properties or a GEError inside a Result.
 */
package com.zalnorel.cbygekit.services.locations

import com.zalnorel.cbygekit.foundation.GEError
import com.github.michaelbull.result.Result

interface HubLocationService {
  suspend fun fetchExtendedProperties(
    locationId: LocationId,
    productId: String
  ): Result<LocationProperties, GEError>

  suspend fun updateExtendedProperties(
    productId: String,
    locationId: Int,
    properties: LocationProperties
  ): Result<LocationProperties, GEError>
}
