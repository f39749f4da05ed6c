/*
 * Request for a scene image whose key adds the type segment to the inherited base key; List is the
 * only type.
 */
package com.selrono.oneapp.domain.images

data class SceneImageRequest(
    val sceneId: String,
    val locationId: String,
    val type: Type
) : BaseSceneImageRequest(sceneId, locationId) {
    override val key: String = "$baseKey/${type.key}"

    enum class Type(val key: String) {
        List("list");
    }
}
