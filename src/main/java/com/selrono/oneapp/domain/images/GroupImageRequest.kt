/*
 * Request for a group image, built from a room, a group and a location, whose key adds an on or
 * off segment to the inherited base key.
 */
package com.selrono.oneapp.domain.images

private const val TRUE_IMAGE_KEY = "true-images"

data class GroupImageRequest(
    val roomId: String,
    val groupId: String,
    val locationId: String,
    val type: Type
) : BaseGroupImageRequest(roomId, groupId, locationId) {
    override val key: String = "$baseKey/${type.key}"

    enum class Type(val key: String) {
        On("${TRUE_IMAGE_KEY}/on"),
        Off("${TRUE_IMAGE_KEY}/off")
    }
}
