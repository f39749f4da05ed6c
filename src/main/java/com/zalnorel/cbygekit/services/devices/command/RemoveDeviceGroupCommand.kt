/*
 * Removes one group by passing REMOVE and groupAddress to ControlDeviceGroupCommand, with null as
 * the third argument.
 */
package com.zalnorel.cbygekit.services.devices.command

import com.zalnorel.cbygekit.product.MeshAddress

data class RemoveDeviceGroupCommand(val groupAddress: MeshAddress) : ControlDeviceGroupCommand(ControlDeviceGroupCommand.Action.REMOVE, groupAddress, null) {

    override fun duplicate() = copy()
}
