/*
 * Gives group image requests a key prefix built from the location, room and group ids, plus the
 * location scope.
 */
package com.selrono.oneapp.domain.images

abstract class BaseGroupImageRequest(
    roomId: String,
    groupId: String,
    locationId: String
) : ImageRequest {

    protected val baseKey = "/location/$locationId/room/$roomId/group/$groupId"
    final override val scope: ImageRequestScope.Location = ImageRequestScope.Location(locationId)
}
