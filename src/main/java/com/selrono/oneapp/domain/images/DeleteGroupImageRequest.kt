/*
 * Points deletion at a group's image key, which is exactly the shared prefix.
 */
package com.selrono.oneapp.domain.images

data class DeleteGroupImageRequest(
    val roomId: String,
    val groupId: String,
    val locationId: String
) : BaseGroupImageRequest(roomId, groupId, locationId) {

    override val key: String = baseKey
}
