/*
 * Adds a device to a group: it passes the group address and optional reach flag to
 * ControlDeviceGroupCommand with the action fixed to ADD.
 */
package com.zalnorel.cbygekit.services.devices.command

import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.groups.GroupReachFlag

data class AddDeviceGroupCommand(
    val groupAddress: MeshAddress,
    val flag: GroupReachFlag? = null
) : ControlDeviceGroupCommand(
    action = ControlDeviceGroupCommand.Action.ADD,
    groupAddress = groupAddress,
    flag = flag
) {
    override fun duplicate(): AddDeviceGroupCommand = copy()

    data class Params(
        val groupAddress: MeshAddress,
        val flag: GroupReachFlag? = null
    )
}
