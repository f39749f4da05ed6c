/*
 * Serializable composite key that identifies a scene by its location, scene number and an index
 * defaulting to zero.
 */
package com.zalnorel.cbygekit.services.scenes

import com.zalnorel.cbygekit.services.locations.LocationId
import kotlinx.serialization.Serializable

@Serializable
data class SceneId(
    val locationId: LocationId,
    val id: Int, // Scene id
    val index: Int = 0,
) {
}
