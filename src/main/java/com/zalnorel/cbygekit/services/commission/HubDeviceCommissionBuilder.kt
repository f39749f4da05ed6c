package com.zalnorel.cbygekit.services.commission

import com.zalnorel.cbygekit.services.groups.GroupId
import com.zalnorel.cbygekit.services.groups.GroupModel
import com.zalnorel.cbygekit.services.locations.LocationModel

class HubDeviceCommissionBuilder internal constructor(
    val location: LocationModel,
    val device: HubCommissionDevice,
    private val existingGroups: List<GroupModel>
) {

    // DEFAULT - UnGrouped devices.
    private var whereToAddDevice: WhereToAddDevice = WhereToAddDevice.UnGroupedDevices

    /**
     * Adds the device to a group defined by [groupId].
     */
    fun addDeviceToGroup(groupId: GroupId) {
        // Overwrites any earlier choice, so the last call wins. The id is not checked against
        // existingGroups.
        whereToAddDevice = WhereToAddDevice.Group(groupId)
    }

    /**
     * Adds the device to a group with a name defined by [newGroup].
     */
    fun addDeviceToGroup(newGroup: String) {
        // Exact, case-sensitive name match; with duplicate names the first listed group is used.
        val existingGroup = existingGroups.firstOrNull { it.name == newGroup }
        whereToAddDevice = if (existingGroup != null) {
            // Device group exists.
            WhereToAddDevice.Group(groupId = existingGroup.id)
        } else {
            // Device group does not exist.
            WhereToAddDevice.NewGroup(name = newGroup)
        }
    }
}
