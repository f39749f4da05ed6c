/*
 * Extends a location card with the sharing admin and the share state, passing location and photo
 * through to LocationCardListItem.
 */
package com.selrono.oneapp.location.selection

import com.selrono.oneapp.domain.images.Image
import com.selrono.oneapp.domain.locations.Location
import com.selrono.oneapp.domain.locations.LocationShareAdmin
import com.selrono.oneapp.domain.locations.LocationShareState

class PendingLocationShareCardItem(
    override val location: Location,
    override val photo: Image?,
    val admin: LocationShareAdmin,
    val state: LocationShareState
) : LocationCardListItem(location, photo)
