/*
 * Sealed base for every location-list card; subclasses add role or invitation data.
 */
package com.selrono.oneapp.location.selection

import com.selrono.oneapp.domain.images.Image
import com.selrono.oneapp.domain.locations.Location

sealed class LocationCardListItem(open val location: Location, open val photo: Image?)
