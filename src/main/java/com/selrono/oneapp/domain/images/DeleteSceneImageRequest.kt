/*
 * Request for a scene image whose key is only the inherited base key, with no type segment added.
 */
package com.selrono.oneapp.domain.images

data class DeleteSceneImageRequest(val sceneId: String, val locationId: String) :
    BaseSceneImageRequest(sceneId, locationId) {
    override val key: String = baseKey
}
