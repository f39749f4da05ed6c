/*
 * Turns a device's group policy into the group-membership parameters to send when adding it to a
 * group and an optional subgroup. The result holds one or two entries, depending on the policy and
 * whether a subgroup is given.
 */
@file:JvmName("GroupPolicyKt")

package com.zalnorel.cbygekit.product

import com.zalnorel.cbygekit.services.devices.command.AddDeviceGroupCommand
import com.zalnorel.cbygekit.services.groups.GroupModel
import com.zalnorel.cbygekit.services.groups.GroupReachFlag
import com.zalnorel.cbygekit.services.groups.SubgroupModel

fun GroupPolicy.getGroupAddressList(
    group: GroupModel,
    subgroup: SubgroupModel?
): List<AddDeviceGroupCommand.Params> {
    return when (this) {
        // Both of these policies throw IllegalStateException instead of returning an empty list.
        GroupPolicy.UNDEFINED -> error("Group policy is undefined")
        GroupPolicy.UNSUPPORTED -> error("Room and group are not supported")
        // Only one address is sent, and the subgroup wins over the group when present.
        GroupPolicy.GROUP_OR_SUBGROUP ->
            listOf(AddDeviceGroupCommand.Params(subgroup?.meshAddress ?: group.meshAddress))
        // The group always comes first, and the subgroup is appended only when present.
        GroupPolicy.GROUP_AND_SUBGROUP ->
            ArrayList<AddDeviceGroupCommand.Params>(2).apply {
                add(AddDeviceGroupCommand.Params(group.meshAddress))
                subgroup?.also { add(AddDeviceGroupCommand.Params(it.meshAddress)) }
            }
        GroupPolicy.RXTX_GROUP_OR_RX_GROUP_AND_RXTX_SUBGROUP ->
            ArrayList<AddDeviceGroupCommand.Params>(2).apply {
                // Without a subgroup, the group gets RXTX. With one, the group drops to RX and the
                // subgroup takes RXTX.
                if (subgroup == null) {
                    add(AddDeviceGroupCommand.Params(group.meshAddress, GroupReachFlag.RXTX))
                } else {
                    add(AddDeviceGroupCommand.Params(group.meshAddress, GroupReachFlag.RX))
                    add(AddDeviceGroupCommand.Params(subgroup.meshAddress, GroupReachFlag.RXTX))
                }
            }
    }
}
