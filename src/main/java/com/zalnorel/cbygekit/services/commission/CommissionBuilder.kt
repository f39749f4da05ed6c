/*
 * Collects the devices to commission and records, per device id, where each one goes: ungrouped,
 * an existing group or subgroup, or a group or subgroup to be created. The name-based overloads
 * first search the groups and subgroups passed in at construction by exact name and reuse the
 * first match. Only when nothing matches do they record a new entry in one of the hash sets.
 * Because deviceMapping is keyed by device id, a later call for the same device replaces its
 * earlier destination.
 */
package com.zalnorel.cbygekit.services.commission

import androidx.collection.ArrayMap
import com.zalnorel.cbygekit.services.commission.WhereToAddDevice.Group
import com.zalnorel.cbygekit.services.commission.WhereToAddDevice.NewGroup
import com.zalnorel.cbygekit.services.commission.WhereToAddDevice.NewSubgroup
import com.zalnorel.cbygekit.services.commission.WhereToAddDevice.NewSubgroupInGroup
import com.zalnorel.cbygekit.services.commission.WhereToAddDevice.Subgroup
import com.zalnorel.cbygekit.services.commission.WhereToAddDevice.UnGroupedDevices
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.groups.GroupId
import com.zalnorel.cbygekit.services.groups.GroupModel
import com.zalnorel.cbygekit.services.groups.SubgroupId
import com.zalnorel.cbygekit.services.groups.SubgroupModel
import com.zalnorel.cbygekit.services.locations.LocationModel

class CommissionBuilder(
    val location: LocationModel,
    private val existingGroups: List<GroupModel>,
    private val existingSubgroups: List<SubgroupModel>,
) {
    /**
     * Groups to be created by name; NewSubgroup entries refer to these.
     */
    internal val newGroups = hashSetOf<WhereToAddDevice.NewGroup>()
    internal val newSubgroups = hashSetOf<WhereToAddDevice.NewSubgroup>()
    /**
     * New subgroups whose parent group already exists, identified by its GroupId.
     */
    internal val subgroupsInExistingGroups = hashSetOf<WhereToAddDevice.NewSubgroupInGroup>()
    internal val devices = hashSetOf<CommissionDevice>()
    /**
     * Keyed by DeviceId, which combines MAC and element id, so each element of one device has its
     * own destination.
     */
    internal val deviceMapping = ArrayMap<DeviceId, WhereToAddDevice>()

    fun addDeviceWithoutGroup(device: CommissionDevice) {
        devices.add(device)
        deviceMapping[device.id] = UnGroupedDevices
    }

    fun addDeviceToGroup(device: CommissionDevice, groupId: GroupId) {
        devices.add(device)
        deviceMapping[device.id] = Group(groupId)
    }

    /**
     * Example: with an existing group "Kitchen", passing "Kitchen" maps the device to Group(that
     * id) and creates nothing, while "Garage" with no match adds NewGroup("Garage") to newGroups.
     */
    fun addDeviceToGroup(device: CommissionDevice, newGroup: String) {
        val existingGroup = existingGroups.firstOrNull { it.name == newGroup }
        if (existingGroup != null) {
            deviceMapping[device.id] = Group(existingGroup.id)
        } else {
            val newG = NewGroup(newGroup)
            newGroups.add(newG)
            deviceMapping[device.id] = newG
        }
        devices.add(device)
    }

    fun addDeviceToSubgroup(device: CommissionDevice, subgroupId: SubgroupId) {
        devices.add(device)
        deviceMapping[device.id] = Subgroup(subgroupId)
    }

    fun addDeviceToSubgroup(
        device: CommissionDevice,
        groupId: GroupId,
        newSubgroup: String,
    ) {
        // Both the group id and the name must match, so a subgroup with the same name under
        // another group is not reused.
        val existingSubgroup = existingSubgroups.firstOrNull {
            it.groupId == groupId && it.name == newSubgroup
        }
        if (existingSubgroup != null) {
            deviceMapping[device.id] = Subgroup(existingSubgroup.id)
        } else {
            val newSg = NewSubgroupInGroup(
                groupId = groupId,
                name = newSubgroup,
            )
            subgroupsInExistingGroups.add(newSg)
            deviceMapping[device.id] = newSg
        }
        devices.add(device)
    }

    /**
     * Covers three cases: the group and subgroup both exist, so the subgroup id is used; only the
     * group exists, so the group-id overload records a NewSubgroupInGroup; or neither exists.
     */
    fun addDeviceToSubgroup(
        device: CommissionDevice,
        newGroup: String,
        newSubgroup: String,
    ) {
        val existingGroup = existingGroups.firstOrNull { it.name == newGroup }
        if (existingGroup != null) {
            val existingSubgroup = existingSubgroups.firstOrNull {
                it.groupId == existingGroup.id && it.name == newSubgroup
            }
            // If the subgroup exists put it in it
            if (existingSubgroup != null) {
                addDeviceToSubgroup(device, existingSubgroup.id)
                return
            }

            // Add it to the existing group
            addDeviceToSubgroup(device, existingGroup.id, newSubgroup)
        } else {
            // The group is new, so no existing subgroup can belong to it, and no subgroup search
            // is done.
            val ng = NewGroup(newGroup)
            val ns = NewSubgroup(
                newGroup = ng,
                name = newSubgroup,
            )
            newGroups.add(ng)
            newSubgroups.add(ns)
            deviceMapping[device.id] = ns
            devices.add(device)
        }
    }
}
