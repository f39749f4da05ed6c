/*
 * Builds scene image keys under the location, keeping only the scene id's part before any dot.
 */
package com.selrono.oneapp.domain.images

abstract class BaseSceneImageRequest(
    sceneId: String,
    locationId: String
) : ImageRequest {

    /**
     * For example, "s1.2" becomes "s1", while an id with no dot stays whole.
     */
    private val sceneIdWithoutIndex = sceneId.split(".").first()
    protected val baseKey = "/location/$locationId/scene/$sceneIdWithoutIndex"
    final override val scope: ImageRequestScope.Location = ImageRequestScope.Location(locationId)
}
