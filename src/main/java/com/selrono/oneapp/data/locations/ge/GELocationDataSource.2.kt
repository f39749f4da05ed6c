package com.selrono.oneapp.data.locations.ge

import com.zalnorel.cbygekit.services.locationShare.LocationShare
import com.zalnorel.cbygekit.services.locationShare.LocationShareState
import com.zalnorel.cbygekit.services.locations.LocationModel

/**
 * Aliases keep the kit's classes apart from the domain types with the same names.
 */
typealias GELocation = LocationModel
typealias GELocationShare = LocationShare
typealias GELocationShareState = LocationShareState
