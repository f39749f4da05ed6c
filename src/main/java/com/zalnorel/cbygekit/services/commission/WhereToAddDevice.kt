package com.zalnorel.cbygekit.services.commission

import com.zalnorel.cbygekit.services.groups.GroupId
import com.zalnorel.cbygekit.services.groups.SubgroupId

/**
 * Destination for commissioned devices. It is sealed, so a when over it can cover every case.
 * NewSubgroup holds a NewGroup, not a GroupId, because its parent group is new too.
 */
sealed class WhereToAddDevice {

    /** Creates a Wrapper for a Subgroup in new Group */
    data class NewSubgroup(val newGroup: NewGroup, val name: String): WhereToAddDevice()
    /** Creates a new Subgroup in existing Group */
    data class NewSubgroupInGroup(val groupId: GroupId, val name: String): WhereToAddDevice()
    /** Creates a Wrapper for a Group in new Group */
    data class NewGroup(val name: String): WhereToAddDevice()
    /** Commission devices to a group */
    data class Group(val groupId: GroupId): WhereToAddDevice()
    /** Commission devices to a subgroup */
    data class Subgroup(val subgroupId: SubgroupId): WhereToAddDevice()
    /** Commission devices to no group */
    object UnGroupedDevices : WhereToAddDevice()
}
