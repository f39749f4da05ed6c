package com.zalnorel.cbygekit.services.groups

import com.zalnorel.cbygekit.foundation.GEError
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.devices.model.DeviceModel
import com.zalnorel.cbygekit.services.devices.model.StandaloneDeviceId
import com.zalnorel.cbygekit.services.devices.model.StandaloneDeviceModel
import com.zalnorel.cbygekit.services.locations.LocationId
import com.github.michaelbull.result.Result
import kotlinx.coroutines.flow.Flow

interface GroupService {
    /**
     * Create a new group.
     * @param id The location the group will be added to.
     * @param name Name of the group.
     */
    suspend fun createGroup(name: String, id: LocationId): Result<GroupModel, GEError>

    /**
     * Create a new group.
     * @param groupId The group ID to assign to the group.
     * @param name Name of the group.
     */
    suspend fun createGroup(name: String, groupId: GroupId): Result<GroupModel, GEError>

    /**
     * Create a new subgroup in the given group.
     * @param name Name of the subgroup.
     * @param groupId The group the subgroup is added to.
     */
    suspend fun createSubgroup(
        name: String,
        groupId: GroupId
    ): Result<SubgroupModel, GEError>

    /**
     * Create a new subgroup.
     * @param name Name of the subgroup.
     * @param subgroupId The ID to assign to the subgroup.
     */
    suspend fun createSubgroup(
        name: String,
        subgroupId: SubgroupId
    ): Result<SubgroupModel, GEError>

    /**
     * Returns a flow that emits newly loaded groups of the location with the given [id].
     * Observer will be triggered if
     *  - a group is added,
     *  - a group is deleted,
     *  - a group is updated.
     *
     * @return Flow of [GroupModel] list
     */
    fun observeAllGroups(id: LocationId): Flow<List<GroupModel>>

    /**
     * Returns all groups known to the user in the location with the given [id].
     *
     * @return [GroupModel] list
     */
    suspend fun getAllGroups(id: LocationId): List<GroupModel>

    /**
     * Loads all groups contained in the location with the given [id] from the server.
     *
     * @return [Result] with [List] of [GroupModel] on success, or [GEError]
     */
    suspend fun fetchAllGroups(id: LocationId): Result<List<GroupModel>, GEError>

    /**
     * Returns a flow that emits newly loaded subgroups of the given [groupId].
     * Observer will be triggered if
     *  - a subgroup is added,
     *  - a subgroup is deleted,
     *  - a subgroup is updated.
     *
     * @return Flow of [SubgroupModel] list
     */
    fun observeAllSubgroups(groupId: GroupId): Flow<List<SubgroupModel>>

    /**
     * Returns all subgroups known to the user in the given [groupId].
     *
     * @return [SubgroupModel] list
     */
    suspend fun getAllSubgroups(groupId: GroupId): List<SubgroupModel>

    /**
     * Loads all subgroups contained in the given [groupId] from the server.
     *
     * @return [Result] with [List] of [SubgroupModel] on success, or [GEError]
     */
    suspend fun fetchAllSubgroups(groupId: GroupId): Result<List<SubgroupModel>, GEError>

    /**
     * Loads all subgroups from all groups of the location with the given [id] from the server.
     *
     * @return [Result] with [List] of [SubgroupModel] on success, or [GEError]
     */
    suspend fun fetchAllSubgroups(id: LocationId): Result<List<SubgroupModel>, GEError>

    /**
     * Returns a flow that emits a newly loaded group when the group with the given [id] changes.
     * Observer will be triggered if
     *  - the group is updated
     *
     * @return Flow of a [GroupModel] with the given [id]
     */
    fun observeGroup(id: GroupId): Flow<GroupModel?>

    /**
     * Get the group with the given [id] from the in-memory persisted data.
     *
     * @return [GroupModel] if the group exists in memory, otherwise null
     */
    suspend fun getGroup(id: GroupId): GroupModel?

    /**
     * Refresh the group with the given [id] from the server and return the result.
     *
     * @return [Result] with [GroupModel] on success, or [GEError]
     */
    suspend fun fetchGroup(id: GroupId): Result<GroupModel, GEError>

    /**
     * Get the subgroup with the given [id] from the in-memory persisted data.
     *
     * @return [SubgroupModel] if the subgroup exists in memory, otherwise null
     */
    suspend fun getSubgroup(id: SubgroupId): SubgroupModel?

    /**
     * Refresh the subgroup with the given [id] from the server and return the result.
     *
     * @return [Result] with [SubgroupModel] on success, or [GEError]
     */
    suspend fun fetchSubgroup(id: SubgroupId): Result<SubgroupModel, GEError>

    /**
     * Rename the group with the [id] to [newName].
     *
     * If the name was set successfully, the resulting [GroupModel] will be returned.
     * If the name was not set successfully [GEError] describing the issue will be returned.
     *
     * @return [Result] with [GroupModel] on success, or [GEError]
     */
    suspend fun renameGroup(id: GroupId, newName: String): Result<GroupModel, GEError>

    /**
     * Rename the subgroup with the [id] to [newName].
     *
     * If the name was set successfully, the resulting [SubgroupModel] will be returned.
     * If the name was not set successfully [GEError] describing the issue will be returned.
     *
     * @return [Result] with [SubgroupModel] on success, or [GEError]
     */
    suspend fun renameSubgroup(id: SubgroupId, newName: String): Result<SubgroupModel, GEError>

    /**
     * Add a standalone device to a given group.
     * @param id The identifier of the group.
     * @param device The device to add.
     */
    suspend fun addStandaloneDeviceToGroup(id: GroupId, device: StandaloneDeviceModel): Result<Unit, GEError>

    /**
     * Add a device to a given group.
     * @param id The identifier of the group.
     * @param device The device to add.
     */
    suspend fun addDeviceToGroup(id: GroupId, device: DeviceModel): Result<Unit, GEError>

    /**
     * Add a device to a given subgroup.
     * @param id The identifier of the subgroup.
     * @param device The device to add.
     */
    suspend fun addDeviceToSubgroup(id: SubgroupId, device: DeviceModel): Result<Unit, GEError>

    /**
     * Move a standalone device on the mesh to a given group.
     * @param newGroupId The identifier of the new group.
     * @param deviceId The address of the device to move.
     */
    suspend fun moveStandaloneDeviceToGroup(newGroupId: GroupId, deviceId: StandaloneDeviceId): Result<Unit, GEError>

    /**
     * Remove a device from a given group.
     *
     * @param deviceId The device address to remove.
     */
    suspend fun removeDeviceFromGroup(id: GroupId, deviceId: DeviceId): Result<Unit, GEError>

    /**
     * Remove a device from a given subgroup.
     *
     * @param deviceId The device address to remove.
     */
    suspend fun removeDeviceFromSubgroup(id: SubgroupId, deviceId: DeviceId): Result<Unit, GEError>

    /**
     * Delete the group with the id [id].
     *
     * If the group was deleted successfully, a Unit value will be returned, otherwise GEError describing the issue will be returned.
     *
     * @return [Unit] on success or [GEError]
     */
    suspend fun deleteGroup(id: GroupId): Result<Unit, GEError>

    /**
     * Delete the subgroup with the id [id].
     *
     * If the subgroup was deleted successfully, a Unit value will be returned, otherwise GEError describing the issue will be returned.
     *
     * @return [Unit] on success or [GEError]
     */
    suspend fun deleteSubgroup(id: SubgroupId): Result<Unit, GEError>
}

/**
 * The old name stays as an alias so existing callers still compile.
 */
@Deprecated("Renamed to `GroupService`")
public typealias GroupService2 = GroupService
