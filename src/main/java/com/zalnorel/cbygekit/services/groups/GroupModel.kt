/*
 * Holds a group's stored fields and derives from them its GroupId key and a mesh address.
 */
package com.zalnorel.cbygekit.services.groups

import com.zalnorel.cbygekit.foundation.model.HasId
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.locations.LocationId

data class GroupModel(
    val groupId: Int,
    val locationId: LocationId,
    val name: String,
    val sensorSchedules: List<SensorScheduleModel>,
    val showOnHome: Boolean,
    val simpleMode: Boolean
) : HasId<GroupId> {
    /**
     * Built once from locationId and groupId, so models with equal fields yield equal ids.
     */
    override val id = GroupId(locationId, groupId)

    /**
     * toUShort keeps only the low 16 bits of groupId, so 65537 maps to 1.
     */
    val meshAddress = MeshAddress(groupId.toUShort())
}
