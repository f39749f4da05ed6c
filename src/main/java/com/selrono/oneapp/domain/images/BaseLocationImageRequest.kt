/*
 * Gives location-level image requests the bare /location/{locationId} key prefix and a location
 * scope.
 */
package com.selrono.oneapp.domain.images

abstract class BaseLocationImageRequest(
    locationId: String
) : ImageRequest {

    protected val baseKey = "/location/$locationId"
    override val scope: ImageRequestScope.Location = ImageRequestScope.Location(locationId)
}
