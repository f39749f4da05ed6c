/*
 * Describes where a device sits as one of three serializable variants, with the serial name of
 * each variant recording which kind is stored; every variant exposes the location it belongs to.
 */
package com.zalnorel.cbygekit.services.devices.model

import com.zalnorel.cbygekit.services.groups.GroupId
import com.zalnorel.cbygekit.services.groups.SubgroupId
import com.zalnorel.cbygekit.services.locations.LocationId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
sealed class DevicePath {
    abstract val locationId: LocationId

    @SerialName("ungrouped")
    @Serializable
    data class Ungrouped(
        override val locationId: LocationId,
    ) : DevicePath()

    @SerialName("group")
    @Serializable
    data class Group(val groupId: GroupId) : DevicePath() {
        /**
         * Derived from groupId and marked transient, so only groupId is encoded and the location
         * is recomputed on decoding.
         */
        @Transient
        override val locationId = groupId.locationId
    }

    @SerialName("subgroup")
    @Serializable
    data class Subgroup(val subgroupId: SubgroupId) : DevicePath() {
        /**
         * Resolved through the subgroup's parent group, and likewise left out of the serialized
         * form.
         */
        @Transient
        override val locationId = subgroupId.groupId.locationId
    }
}
