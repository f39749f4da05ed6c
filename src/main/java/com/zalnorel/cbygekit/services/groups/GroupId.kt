/*
 * Pairs a location with a numeric group value to form a serializable key.
 */
package com.zalnorel.cbygekit.services.groups

import com.zalnorel.cbygekit.services.locations.LocationId
import kotlinx.serialization.Serializable

@Serializable
data class GroupId(val locationId: LocationId, val value: Int)
