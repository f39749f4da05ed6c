/*
 * Builds the paired on and off image requests for a group in a room at one location, which differ
 * only by type.
 */
package com.selrono.oneapp.domain.images.trueimage

import com.selrono.oneapp.domain.images.GroupImageRequest

data class GroupTrueImageRequest(
    val roomId: String,
    val groupId: String,
    val locationId: String
) : TrueImageRequest() {
    override val onRequest = GroupImageRequest(roomId, groupId, locationId, GroupImageRequest.Type.On)
    override val offRequest = GroupImageRequest(roomId, groupId, locationId, GroupImageRequest.Type.Off)
}
