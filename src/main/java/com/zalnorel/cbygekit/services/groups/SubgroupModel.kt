/*
 * Holds a subgroup's settings and builds its typed identity, group and mesh address from the flat
 * location, group and subgroup numbers.
 */
package com.zalnorel.cbygekit.services.groups

import com.zalnorel.cbygekit.foundation.model.HasId
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.locations.LocationId

/** Model for subgroups. Identity = ([subgroupId], [_groupId], [locationId]). */
data class SubgroupModel(
    val subgroupId: Int,
    val _groupId: Int,
    val locationId: LocationId,
    val name: String,
    val sensorSchedules: List<SensorScheduleModel>,
    val showOnHome: Boolean,
    val simpleMode: Boolean,
) : HasId<SubgroupId> {
    /**
     * Combines locationId and _groupId into a GroupId, then pairs it with subgroupId.
     */
    override val id: SubgroupId = SubgroupId(GroupId(locationId, _groupId), subgroupId)
    val groupId: GroupId = id.groupId
    /**
     * toUShort keeps only the low 16 bits, so subgroupId 65537 gives address 1.
     */
    val meshAddress: MeshAddress = MeshAddress(id.value.toUShort())
}
