/*
 * Identifies a schedule by pairing its location with an integer number; kotlinx-serializable.
 */
package com.zalnorel.cbygekit.services.scenes

import com.zalnorel.cbygekit.services.locations.LocationId
import kotlinx.serialization.Serializable

@Serializable
data class ScheduleId(
    val locationId: LocationId,
    val value: Int
)
