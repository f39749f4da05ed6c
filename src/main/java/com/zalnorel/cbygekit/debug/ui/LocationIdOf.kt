/*
 * Extracts the id from an optional location model, giving null when there is no model.
 */
package com.zalnorel.cbygekit.debug.ui

import com.zalnorel.cbygekit.services.locations.LocationId
import com.zalnorel.cbygekit.services.locations.LocationModel

internal fun locationIdOf(model: LocationModel?): LocationId? = model?.id
