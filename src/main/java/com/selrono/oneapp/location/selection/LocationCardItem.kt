/*
 * Card item for a location the user already belongs to, carrying the user's role so admin-only
 * controls can show.
 */
package com.selrono.oneapp.location.selection

import com.selrono.oneapp.domain.images.Image
import com.selrono.oneapp.domain.locations.Location
import com.selrono.oneapp.domain.locations.UserRole

data class LocationCardItem(override val location: Location,
                            override val photo: Image?,
                            val role: UserRole) : LocationCardListItem(location, photo)
