/*
 * Describes which devices to select: either all of them or a scope within one location. Every
 * variant except All implements HasLocationId, so callers can read the location without knowing
 * the exact variant.
 */
package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.services.groups.GroupId
import com.zalnorel.cbygekit.services.groups.SubgroupId
import com.zalnorel.cbygekit.services.locations.LocationId

sealed class DeviceFilter {
    sealed interface HasLocationId {
        val locationId: LocationId
    }

    object All : DeviceFilter()
    data class Ungrouped(override val locationId: LocationId) : DeviceFilter(), HasLocationId
    data class Location(override val locationId: LocationId) : DeviceFilter(), HasLocationId
    /**
     * This variant and the group-with-subgroups and subgroup variants take their location from
     * their id, not from a separate argument, so the two cannot disagree.
     */
    data class Group(val groupId: GroupId) : DeviceFilter(), HasLocationId {
        override val locationId = groupId.locationId
    }

    data class GroupAndSubgroups(val groupId: GroupId) : DeviceFilter(), HasLocationId {
        override val locationId = groupId.locationId
    }

    data class Subgroup(val subgroupId: SubgroupId) : DeviceFilter(), HasLocationId {
        override val locationId = subgroupId.locationId
    }
}
