/*
 * Points deletion at the true-images sub-key beneath a group's key, such as
 * …/group/g1/true-images.
 */
package com.selrono.oneapp.domain.images

data class DeleteGroupTrueImageRequest(
    val roomId: String,
    val groupId: String,
    val locationId: String
) : BaseGroupImageRequest(roomId, groupId, locationId) {

    override val key: String = "$baseKey/true-images"
}
