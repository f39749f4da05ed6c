/*
 * Identifies a subgroup by its parent group plus a number within that group.
 */
package com.zalnorel.cbygekit.services.groups

import com.zalnorel.cbygekit.services.locations.LocationId
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/** Identity = ([groupId], [value]). */
@Serializable
data class SubgroupId(val groupId: GroupId, val value: Int) {
    /**
     * Not serialized; the initializer recomputes it from groupId on decoding.
     */
    @Transient
    val locationId: LocationId = groupId.locationId
}
