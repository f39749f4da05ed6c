/*
 * Exposes create, read, rename, delete and observe operations on the subgroups of a room as Group
 * domain objects, built on GroupService and GESubgroupToGroupMapper. Callers pass location, room
 * and group ids as strings, and each method parses them with toInt into nested LocationId, GroupId
 * and SubgroupId keys. One-shot calls return Result values whose errors go through GEErrorMapper.
 * Flows rethrow mapped errors. Adding or removing a device first changes the subgroup membership
 * and then, only if that succeeds, asks MotionSensorService to move the device between paths.
 */
package com.selrono.oneapp.data.groups.ge

import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.devices.model.DeviceModel
import com.zalnorel.cbygekit.services.devices.model.DevicePath
import com.zalnorel.cbygekit.services.groups.GroupId
import com.zalnorel.cbygekit.services.groups.GroupService
import com.zalnorel.cbygekit.services.groups.SubgroupId
import com.zalnorel.cbygekit.services.groups.SubgroupModel
import com.zalnorel.cbygekit.services.locations.LocationId
import com.zalnorel.cbygekit.services.motionSensor.MotionSensorService
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.map
import com.github.michaelbull.result.mapError
import com.github.michaelbull.result.onFailure
import com.selrono.oneapp.data.errors.GEErrorMapper
import com.selrono.oneapp.domain.GroupNotFound
import com.selrono.oneapp.domain.groups.Group
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

/**
 * roomService and groupService have the same type. roomService is used only by observeGroupMap,
 * and every other method uses groupService.
 */
class GEGroupDataSource @Inject constructor(
    private val roomService: GroupService,
    private val groupService: GroupService,
    private val motionSensorService: MotionSensorService,
    private val groupMapper: GESubgroupToGroupMapper,
    private val errorMapper: GEErrorMapper
) {

    /**
     * A non-numeric id string makes toInt throw NumberFormatException instead of returning an Err.
     */
    suspend fun create(locationId: String, roomId: String, name: String) =
        groupService.createSubgroup(
            name,
            GroupId(LocationId(locationId.toInt()), roomId.toInt())
        )
            .map { groupMapper.map(roomId, it) }
            .mapError { errorMapper.map(it) }

    suspend fun fetch(locationId: String, roomId: String, groupId: String) =
        groupService.fetchSubgroup(
            SubgroupId(GroupId(LocationId(locationId.toInt()), roomId.toInt()), groupId.toInt())
        )
            .map { groupMapper.map(roomId, it) }
            .mapError { errorMapper.map(it) }

    /**
     * Every subgroup in the list is mapped with the same roomId, since all of them belong to that
     * room.
     */
    suspend fun fetchAll(locationId: String, roomId: String) =
        groupService.fetchAllSubgroups(GroupId(LocationId(locationId.toInt()), roomId.toInt()))
            .map { it.map { subgroup -> groupMapper.map(roomId, subgroup) } }
            .mapError { errorMapper.map(it) }

    /**
     * Each emission of observeAll is searched for groupId. If the group is absent from any
     * emission, for example after a delete, GroupNotFound is thrown and the flow terminates.
     */
    fun observe(locationId: String, roomId: String, groupId: String): Flow<Group> {
        return observeAll(locationId, roomId)
            .map { groups ->
                groups.firstOrNull { it.id == groupId } ?: throw GroupNotFound()
            }
    }

    /**
     * The catch step only sees upstream failures, so the rethrown error is the mapped domain error
     * rather than the raw service error.
     */
    fun observeAll(locationId: String, roomId: String): Flow<List<Group>> =
        groupService.observeAllSubgroups(GroupId(LocationId(locationId.toInt()), roomId.toInt()))
            .map { it.map { subgroup -> groupMapper.map(roomId, subgroup) } }
            .catch { error -> throw errorMapper.map(error) }

    suspend fun addDeviceToGroup(
        device: DeviceModel,
        locationId: String,
        roomId: String,
        groupId: String
    ): Result<Unit, Throwable> {
        val subgroupId = SubgroupId(GroupId(LocationId(locationId.toInt()), roomId.toInt()), groupId.toInt())
        // On failure the method returns early, so the sensor path is never changed for a device
        // that did not join the subgroup.
        groupService.addDeviceToSubgroup(subgroupId, device).onFailure { error -> return Err(error) }
        // The device moves from its current path to the subgroup path. This call's Result is
        // returned without passing through errorMapper.
        return motionSensorService.moveDeviceToPath(device.id, device.path, DevicePath.Subgroup(subgroupId))
    }

    suspend fun rename(name: String, locationId: String, roomId: String, groupId: String) =
        groupService.renameSubgroup(
            SubgroupId(GroupId(LocationId(locationId.toInt()), roomId.toInt()), groupId.toInt()),
            name
        )
            .map { groupMapper.map(roomId, it) }
            .mapError { errorMapper.map(it) }

    suspend fun delete(locationId: String, roomId: String, groupId: String) =
        groupService.deleteSubgroup(
            SubgroupId(GroupId(LocationId(locationId.toInt()), roomId.toInt()), groupId.toInt())
        )
            .mapError { errorMapper.map(it) }

    suspend fun removeDeviceFromSubgroup(locationId: String, roomId: String, groupId: String, deviceId: DeviceId): Result<Unit, Throwable> {
        val subgroupId = SubgroupId(GroupId(LocationId(locationId.toInt()), roomId.toInt()), groupId.toInt())
        groupService.removeDeviceFromSubgroup(subgroupId, deviceId).onFailure { error -> return Err(error) }
        // Reversing addDeviceToGroup, the device moves from the subgroup path back up to the
        // parent room-level group path.
        val subgroupPath = DevicePath.Subgroup(SubgroupId(GroupId(LocationId(locationId.toInt()), roomId.toInt()), groupId.toInt()))
        val groupPath = DevicePath.Group(GroupId(LocationId(locationId.toInt()), roomId.toInt()))
        return motionSensorService.moveDeviceToPath(deviceId, subgroupPath, groupPath)
    }

    // Combines the subgroups of every group in the location into one map keyed by subgroup id.
    internal fun observeGroupMap(locationId: LocationId): Flow<Map<SubgroupId, SubgroupModel>> =
        roomService.observeAllGroups(locationId)
            .transformLatest { groups ->
                val subgroupFlows = groups.map { roomService.observeAllSubgroups(it.id) }
                // combine over an empty list of flows emits nothing. The empty-room case is
                // therefore replaced by a single empty list, so downstream still receives an empty
                // map.
                val subgrouplFlowList =
                    if (subgroupFlows.isEmpty()) {
                        flowOf(listOf())
                    } else {
                        // combine emits only after every subgroup flow has emitted once. It then
                        // re-emits the latest list from every flow whenever any one of them
                        // changes.
                        combine(subgroupFlows) { it.toList() }
                    }
                // transformLatest cancels this inner collection when the group list changes, so
                // subgroups of removed groups stop contributing.
                emitAll(subgrouplFlowList.map { subgroups -> subgroups.flatten() })
            }.map { subgroups ->
                subgroups.associateBy { subgroup -> subgroup.id }
            }.distinctUntilChanged()
}
