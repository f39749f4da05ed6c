/*
 * Pairs a location user with an optional profile image for list rows.
 */
package com.selrono.oneapp.users

import com.selrono.oneapp.domain.images.Image
import com.selrono.oneapp.domain.users.LocationUser

data class LocationUserListItem(val user: LocationUser, val image: Image?)
