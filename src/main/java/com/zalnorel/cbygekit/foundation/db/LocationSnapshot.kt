/*
 * Holds a mutable in-memory view of one location's groups, subgroups, devices, unknown devices,
 * standalone devices and scenes, each in a HashMap keyed by id. Insert methods store a model under
 * its own id, so inserting a second model with the same id replaces the first. Delete methods do
 * nothing for an absent id. Lookups scan the device and subgroup maps to collect the integer ids
 * that belong to a group or subgroup. deepCopy gives new maps, so inserts and deletes on the copy
 * leave the original's maps unchanged.
 */
package com.zalnorel.cbygekit.foundation.db

import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.devices.model.DeviceModel
import com.zalnorel.cbygekit.services.devices.model.DevicePath
import com.zalnorel.cbygekit.services.devices.model.StandaloneDeviceId
import com.zalnorel.cbygekit.services.devices.model.StandaloneDeviceModel
import com.zalnorel.cbygekit.services.devices.model.UnknownDevice
import com.zalnorel.cbygekit.services.groups.GroupId
import com.zalnorel.cbygekit.services.groups.GroupModel
import com.zalnorel.cbygekit.services.groups.SubgroupId
import com.zalnorel.cbygekit.services.groups.SubgroupModel
import com.zalnorel.cbygekit.services.locations.LocationModel
import com.zalnorel.cbygekit.services.locations.getTransitDeviceId
import com.zalnorel.cbygekit.services.scenes.SceneId
import com.zalnorel.cbygekit.services.scenes.SceneModel

data class LocationSnapshot(
    val location: LocationModel?,
    val groups: HashMap<GroupId, GroupModel>,
    val subgroups: HashMap<SubgroupId, SubgroupModel>,
    val devices: HashMap<DeviceId, DeviceModel>,
    val unknownDevices: HashMap<Long, UnknownDevice>,
    val standaloneDevices: HashMap<StandaloneDeviceId, StandaloneDeviceModel>,
    val scenes: HashMap<SceneId, SceneModel>
) {
    /**
     * Each map is rebuilt with HashMap's copy constructor, so later additions and removals stay
     * separate between copies, while the model objects and location remain shared.
     */
    fun deepCopy(): LocationSnapshot {
        return LocationSnapshot(
            location = location,
            groups = HashMap(groups),
            subgroups = HashMap(subgroups),
            devices = HashMap(devices),
            unknownDevices = HashMap(unknownDevices),
            scenes = HashMap(scenes),
            standaloneDevices = HashMap(standaloneDevices)
        )
    }

    fun insertGroup(group: GroupModel) { groups[group.id] = group }
    /**
     * Removes only the group entry; its subgroups stay until deleteSubgroups is called with the
     * same id.
     */
    fun deleteGroup(groupId: GroupId) { groups.remove(groupId) }
    fun deleteSubgroups(groupId: GroupId) {
        // removeIf on the values view drops the matching entries from the map itself.
        subgroups.values.removeIf { it.groupId == groupId }
    }

    fun insertSubgroup(subgroup: SubgroupModel) { subgroups[subgroup.id] = subgroup }
    fun deleteSubgroup(subgroupId: SubgroupId) { subgroups.remove(subgroupId) }

    fun insertDevice(deviceModel: DeviceModel) { devices[deviceModel.id] = deviceModel }
    fun insertStandaloneDevice(deviceModel: StandaloneDeviceModel) {
        standaloneDevices[deviceModel.id] = deviceModel
    }

    fun deleteDevice(id: DeviceId) { devices.remove(id) }
    fun deleteStandaloneDevice(id: StandaloneDeviceId) { standaloneDevices.remove(id) }

    // Device lookup
    fun getDevice(id: DeviceId): DeviceModel? = devices[id]

    // Cross-scope lookups
    fun getDeviceIdsForGroup(id: GroupId): List<Int> {
        // The returned ids follow HashMap iteration order, so their order is not fixed across
        // inserts.
        return devices.asSequence()
            .filter { it.value.path is DevicePath.Group && (it.value.path as DevicePath.Group).groupId == id }
            .map { it.value.getTransitDeviceId() }
            .toList()
    }

    fun getDeviceIdsForSubgroup(id: SubgroupId): List<Int> {
        return devices.asSequence()
            .filter { it.value.path is DevicePath.Subgroup && (it.value.path as DevicePath.Subgroup).subgroupId == id }
            .map { it.value.getTransitDeviceId() }
            .toList()
    }

    fun getSubgroupIds(id: GroupId): List<Int> {
        // Matches on the key's groupId rather than the model's, and returns the raw value inside
        // each subgroup's id.
        return subgroups.asSequence()
            .filter { it.key.groupId == id }
            .map { it.value.id.value }
            .toList()
    }

    fun insertScene(scene: SceneModel) { scenes[scene.id] = scene }
    fun deleteScene(sceneId: SceneId) { scenes.remove(sceneId) }
}
