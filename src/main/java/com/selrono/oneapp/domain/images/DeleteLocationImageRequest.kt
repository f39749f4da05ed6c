/*
 * Points deletion at the location's root image key, /location/{locationId}.
 */
package com.selrono.oneapp.domain.images

data class DeleteLocationImageRequest(
    val locationId: String
) : BaseLocationImageRequest(locationId) {

    override val key: String = baseKey
}
