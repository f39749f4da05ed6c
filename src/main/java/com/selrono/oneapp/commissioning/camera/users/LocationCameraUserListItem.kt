/*
 * Row models for the camera users list: one per user with an optional image, plus a single footer.
 */
package com.selrono.oneapp.commissioning.camera.users

import com.selrono.oneapp.domain.images.Image
import com.selrono.oneapp.domain.users.LocationUser

sealed class LocationCameraUserListItem {
    data class User(val user: LocationUser, val image: Image?) : LocationCameraUserListItem()
    object Footer : LocationCameraUserListItem()
}
