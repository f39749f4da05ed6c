/*
 * Collects standalone devices for one location and records, per device id, whether each joins an
 * existing group or a group still to be created. Each call adds the device to devices and writes
 * its target into deviceMapping; new group names are also gathered in newGroups.
 */
package com.zalnorel.cbygekit.services.commission

import androidx.collection.ArrayMap
import com.zalnorel.cbygekit.services.devices.model.StandaloneDeviceId
import com.zalnorel.cbygekit.services.groups.GroupId
import com.zalnorel.cbygekit.services.groups.GroupModel
import com.zalnorel.cbygekit.services.locations.LocationModel

public class StandaloneDeviceCommissionBuilder internal constructor(
    public val location: LocationModel,
    private val existingGroups: List<GroupModel>,
    ) {
    internal val newGroups = hashSetOf<WhereToAddDevice.NewGroup>()
    internal val devices = hashSetOf<StandaloneCommissionDevice>()
    /**
     * Keyed by device id, so adding the same device again replaces its earlier target.
     */
    internal val deviceMapping = ArrayMap<StandaloneDeviceId, WhereToAddDevice>()

    /**
     * The given group id is used as is and is not checked against existingGroups.
     */
    public fun addDeviceToGroup(device: StandaloneCommissionDevice, groupId: GroupId) {
        devices.add(device)
        deviceMapping[device.id] = WhereToAddDevice.Group(groupId)
    }

    // Reuses an existing group with the same name, otherwise schedules a new one
    public fun addDeviceToGroup(device: StandaloneCommissionDevice, newGroup: String) {
        // Names must match exactly and case-sensitively, and the first match wins: with an
        // existing "Kitchen", passing "Kitchen" reuses its id, while "kitchen" schedules a new
        // group.
        val existingGroup = existingGroups.find { it.name == newGroup }
        if (existingGroup != null) {
            deviceMapping[device.id] = WhereToAddDevice.Group(existingGroup.id)
        } else {
            val group = WhereToAddDevice.NewGroup(newGroup)
            newGroups.add(group)
            deviceMapping[device.id] = group
        }
        devices.add(device)
    }
}
