/*
 * Manages groups and subgroups within a location and the mesh group addresses that devices in them
 * are subscribed to. Reads come straight from the group and subgroup repositories; the fetch
 * variants first call locationService.fetch and pass its error through. Every stored change is
 * made inside operationManager.transaction on a snapshot, usually after the location's access
 * level has been checked. Moving a device first removes its old mesh group addresses, then adds
 * the new ones, then records the new device path. Each step runs only when the one before it
 * returned Ok.
 */
package com.zalnorel.cbygekit.services.groups

import com.zalnorel.cbygekit.foundation.GEError
import com.zalnorel.cbygekit.foundation.GEErrorCode
import com.zalnorel.cbygekit.foundation.GEManager
import com.zalnorel.cbygekit.foundation.Logger
import com.zalnorel.cbygekit.foundation.Logging
import com.zalnorel.cbygekit.services.devices.DeviceControllerService
import com.zalnorel.cbygekit.services.devices.DeviceService
import com.zalnorel.cbygekit.services.locations.LocationId
import com.zalnorel.cbygekit.services.locations.LocationService
import com.zalnorel.cbygekit.services.locations.OperationManager
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import com.zalnorel.cbygekit.foundation.LogLevel
import com.zalnorel.cbygekit.foundation.permission.AccessLevel
import com.zalnorel.cbygekit.foundation.permission.Permission
import com.github.michaelbull.result.flatMap
import com.zalnorel.cbygekit.product.getGroupAddressList
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.devices.model.DeviceModel
import com.zalnorel.cbygekit.services.devices.model.DevicePath
import com.zalnorel.cbygekit.services.devices.model.StandaloneDeviceModel
import com.zalnorel.cbygekit.util.ok
import com.zalnorel.cbygekit.services.devices.model.StandaloneDeviceId
import com.github.michaelbull.result.map
import com.github.michaelbull.result.toErrorIfNull
import com.zalnorel.cbygekit.foundation.mapToCompletion
import com.github.michaelbull.result.andThen
import com.zalnorel.cbygekit.product.GroupPolicy
import com.zalnorel.cbygekit.services.devices.command.AddDeviceGroupCommand
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.command.RemoveDeviceGroupCommand
import com.github.michaelbull.result.mapError


/**
 * deviceService and deviceControllerService are factories that are invoked on every use, so each
 * call gets whatever instance they return at that moment.
 */
internal class GroupServiceDefault(
  internal val locationService: LocationService,
  private val operationManager: OperationManager,
  internal val groupRepository: GroupRepository,
  internal val subgroupRepository: SubgroupRepository,
  internal val deviceService: () -> DeviceService,
  private val deviceControllerService: () -> DeviceControllerService
) : GroupService {
  companion object {
    /**
     * Shared by all instances; the permission-denied messages are logged through it at ERROR
     * level, independent of the trace flag.
     */
    val log = Logging.getLogger("GroupService")

    // Trace output is only emitted when service tracing is enabled in the SDK config.
    val trace: Logger
      get() = log.flag(GEManager.sdkConfig.traceServices)
  }


  // MARK: - fetchAllGroups

  override suspend fun fetchAllGroups(id: LocationId): Result<List<GroupModel>, GEError> {
    // If the location fetch fails, its error is returned and the group repository is not read.
    val result = when (val loaded = locationService.fetch(id)) {
      is Ok -> {
        val groups = groupRepository.getForLocation(id)
        Ok(groups)
      }
      is Err -> Err(loaded.error)
    }
    trace.d { "fetchAllGroups($id) = $result" }
    return result
  }


  // MARK: - getAllGroups

  override suspend fun getAllGroups(id: LocationId): List<GroupModel> {
    // Unlike fetchAllGroups, this makes no location fetch and has no error path; it returns
    // whatever the repository holds.
    val groups = groupRepository.getForLocation(id)
    trace.d { "getAllGroups($id) = $groups" }
    return groups
  }


  // MARK: - fetchGroup

  override suspend fun fetchGroup(id: GroupId): Result<GroupModel, GEError> {
    // The location fetch gates the repository read, so a location error wins over a missing group.
    val loadedGroup: Result<GroupModel?, GEError> = when (val loaded = locationService.fetch(id.locationId)) {
      is Ok -> {
        val group = groupRepository.get(id)
        Ok(group)
      }
      is Err -> Err(loaded.error)
    }
    // A missing group is reported as an error rather than a null value.
    val result: Result<GroupModel, GEError> = when (loadedGroup) {
      is Ok -> when (val group = loadedGroup.value) {
        null -> Err(GEError(GEErrorCode.GroupNotFound))
        else -> Ok(group)
      }
      is Err -> loadedGroup
    }
    trace.d { "fetchGroup($id) = $result" }
    return result
  }


  // MARK: - getGroup

  override suspend fun getGroup(id: GroupId): GroupModel? {
    val group = groupRepository.get(id)
    trace.d { "getGroup($id) = $group" }
    return group
  }


  // MARK: - observeAllGroups

  override fun observeAllGroups(id: LocationId): Flow<List<GroupModel>> {
    // onEach only logs the size of each emitted list; the values pass through unchanged.
    return groupRepository
      .observeForLocation(id)
      .onEach { trace.d { "observeAllGroups($id) -> ${it.size} groups" } }
  }


  // MARK: - observeGroup

  override fun observeGroup(id: GroupId): Flow<GroupModel?> {
    return groupRepository
      .observe(id)
      .onEach { trace.d { "observeGroup($id) -> $it" } }
  }


    /**
     * Runs in order: location lookup, CREATE_GROUP permission, id conflict check, insert. Each
     * failure throws GEError inside the transaction block before anything is inserted.
     */
    override suspend fun createGroup(name: String, groupId: GroupId): Result<GroupModel, GEError> {
        val result = operationManager.transaction(groupId.locationId) { snapshot ->

            val location = locationService.getLocation(groupId.locationId) ?: throw GEError(
                GEErrorCode.LocationNotFound
            )

            // The message is formatted and written only if the logger accepts ERROR for its tag.
            if (!AccessLevel.checkPermission(location.accessLevel, Permission.CREATE_GROUP)) {
                val tag = log.tag
                if (log.isLoggable(tag, LogLevel.ERROR)) {
                    log.formatMessage("Create failed - Permission Denied.", null)?.let {
                        log.log(LogLevel.ERROR, tag, it, null)
                    }
                }
                throw GEError(GEErrorCode.PermissionDenied)
            }

            // Check for group or subgroup id conflicts
            val existingGroups = groupRepository.getForLocation(groupId.locationId).map { it.id.value }
            val existingSubgroups = subgroupRepository.getForLocation(groupId.locationId).map { it.id.value }

            // Group and subgroup ids are checked together, so the groupId must not be used by any
            // group or any subgroup of the location. For example, if a subgroup already has id
            // 32770, creating group 32770 throws IdExists.
            if (existingGroups.contains(groupId.value) || existingSubgroups.contains(groupId.value)) {
                throw GEError(GEErrorCode.IdExists)
            }

            // The new group always starts with an empty list and the same two fixed flags; only
            // id, location and name come from the caller.
            val groupModel = GroupModel(
                groupId.value,
                groupId.locationId,
                name,
                emptyList(),
                false,
                true
            )

            snapshot.insertGroup(groupModel)

            groupModel.id
        }

        // The transaction yields only the new id, so the model is read back from the repository.
        // If it is not there, the caller gets GroupNotFound even though the transaction succeeded.
        return result.flatMap { groupId ->
            groupRepository.get(groupId)?.let { Ok(it) } ?: Err(GEError(GEErrorCode.GroupNotFound))
        }.also { created ->
            trace.d { "createGroup(name: $name, groupId: $groupId) -> $created" }
        }
    }

    /**
     * Works like the other createGroup, but the id is not supplied by the caller. It is chosen
     * inside the transaction, so no conflict check is needed.
     */
    override suspend fun createGroup(
        name: String,
        id: LocationId
    ): Result<GroupModel, GEError> {
        val result = operationManager.transaction(id) { snapshot ->

            val location = locationService.getLocation(id)
                ?: throw GEError(GEErrorCode.LocationNotFound)

            if (!AccessLevel.checkPermission(location.accessLevel, Permission.CREATE_GROUP)) {
                val tag = log.tag
                if (log.isLoggable(tag, LogLevel.ERROR)) {
                    log.formatMessage("Create failed - Permission Denied.", null)?.let {
                        log.log(LogLevel.ERROR, tag, it, null)
                    }
                }
                throw GEError(GEErrorCode.PermissionDenied)
            }

            val existingGroups = groupRepository.getForLocation(id).map { it.id.value }
            val existingSubgroups = subgroupRepository.getForLocation(id).map { it.id.value }
            // Both lists are read inside the same transaction as the insert, so the chosen id
            // reflects the location's groups and subgroups at that point.
            val newId = nextAvailableGroupId(existingGroups, existingSubgroups)

            val groupModel = GroupModel(
                newId,
                id,
                name,
                emptyList(),
                false,
                true
            )

            snapshot.insertGroup(groupModel)
            groupModel.id
        }
        return result.flatMap { groupId ->
            groupRepository.get(groupId)?.let { Ok(it) } ?: Err(GEError(GEErrorCode.GroupNotFound))
        }.also { created ->
            trace.d { "createGroup(name: $name, locationId: $id) -> $created" }
        }
    }

    // Lowest id from 32768 upwards that no group or subgroup uses yet
    internal fun nextAvailableGroupId(groups: List<Int>, subgroups: List<Int>): Int {
        // Ids below 32768 are ignored. With groups [32768, 32769] and subgroups [32770], the loop
        // tries 32768, 32769 and 32770 and returns 32771. With groups [32769] it returns 32768
        // straight away.
        val list = ArrayList<Int>()
        list.addAll(groups)
        list.addAll(subgroups)
        var i = 32768
        while (list.contains(i)) {
            i++
        }
        return i
    }

    /**
     * Returns the transaction's result directly, with no trace line. The location and DELETE_GROUP
     * permission are checked before anything is deleted.
     */
    override suspend fun deleteGroup(id: GroupId): Result<Unit, GEError> = operationManager
        .transaction(id.locationId) {
            val loc = locationService.getLocation(id.locationId) ?: throw GEError(GEErrorCode.LocationNotFound)
            if (!AccessLevel.checkPermission(loc.accessLevel, Permission.DELETE_GROUP)) {
                val tag = log.tag
                if (log.isLoggable(tag, LogLevel.ERROR)) {
                    log.formatMessage("Delete failed - Permission Denied.", null)?.let {
                        log.log(LogLevel.ERROR, tag, it, null)
                    }
                }
                throw GEError(GEErrorCode.PermissionDenied)
            }
            // Delete subgroup
            it.deleteSubgroups(id)
            // Runs after the group's subgroups are deleted, in the same transaction, so both are
            // applied through the same snapshot.
            it.deleteGroup(id)
            Unit
        }

    /**
     * The new name must differ from every group name in the location, including this group's own.
     * Renaming a group to its current name therefore throws EntityWithSameNameExist.
     */
    override suspend fun renameGroup(id: GroupId, newName: String): Result<GroupModel, GEError> =
        operationManager.transaction(id.locationId) {
            val loc = locationService.getLocation(id.locationId) ?: throw GEError(GEErrorCode.LocationNotFound)
            if (!AccessLevel.checkPermission(loc.accessLevel, Permission.RENAME_GROUP)) {
                val tag = log.tag
                if (log.isLoggable(tag, LogLevel.ERROR)) {
                    log.formatMessage("Rename failed - Permission Denied.", null)?.let {
                        log.log(LogLevel.ERROR, tag, it, null)
                    }
                }
                throw GEError(GEErrorCode.PermissionDenied)
            }
            val groups = groupRepository.getForLocation(locationId = id.locationId)

            if (groups.any { it.name == newName }) throw GEError(GEErrorCode.EntityWithSameNameExist)

            // The group is read through getGroup from the repository, not from the snapshot. Only
            // the name is changed before the copy is inserted back.
            it.insertGroup(
                this@GroupServiceDefault.getGroup(id)?.copy(name = newName)
                    ?: throw GEError(GEErrorCode.GroupNotFound)
            )
            Unit
        }.flatMap {
            groupRepository
                .get(id)
                ?.let { Ok(it) } ?: Err(GEError(GEErrorCode.GroupNotFound))
        }.also {
            trace.d { "renameGroup(id=$id, newName=$newName) -> $it" }
        }

    /**
     * Missing location and denied ADD_DEVICE permission are returned as Err values rather than
     * thrown. After that, the mesh steps run and the stored membership is written last.
     */
    override suspend fun addDeviceToGroup(id: GroupId, device: DeviceModel): Result<Unit, GEError> {
        val locationModel = locationService.getLocation(id.locationId)
            ?: return Err(GEError(GEErrorCode.LocationNotFound))

        if (!AccessLevel.checkPermission(locationModel.accessLevel, Permission.ADD_DEVICE)) {
            GroupServiceDefault.log.e {
                "Add Device to Group failed - Permission Denied."
            }

            return Err(GEError(GEErrorCode.PermissionDenied))
        }

        // 1st. Operation
        val groupAddressResult = removeAllMeshGroupFromDevice(device.id, device.path)

        // 2nd. Operation if 1st. Operation was successful
        val sigMeshResult: Result<Unit, GEError> = if (groupAddressResult is Ok) {
            val group = getGroup(id)
            if (group == null) {
                Err(GEError(GEErrorCode.GroupNotFound))
            } else {
                // Passing null as the subgroup asks the group policy only for the addresses that
                // belong to the group itself.
                val addressList = device.type.groupPolicy.getGroupAddressList(group, null)
                // Stops at the first group address that fails
                var meshResult: Result<Unit, GEError> = ok
                for (addressParams in addressList) {
                    val next = addMeshGroupToDevice(device.id, addressParams)
                    if (next is Err) {
                        meshResult = Err(next.error)
                        break
                    }
                }
                // Stays Ok if the address list is empty. Mesh commands already sent are not undone
                // when a later one fails.
                meshResult
            }
        } else
            groupAddressResult

        val result = if (sigMeshResult is Ok) {
            // 3rd. Operation if 2nd. Operation was successful
            operationManager.transaction(id.locationId) { it.addDeviceToGroup(this, id, device) }
        } else {
            sigMeshResult
        }

        trace.d(AddDeviceToGroupLog(id, device, result))

        return result
    }

    /**
     * Unlike addDeviceToGroup, a missing location or a denied DELETE_DEVICE permission is thrown
     * rather than returned as Err.
     */
    override suspend fun removeDeviceFromGroup(id: GroupId, deviceId: DeviceId): Result<Unit, GEError> {
        val locationModel = locationService.getLocation(id.locationId)
            ?: throw GEError(GEErrorCode.LocationNotFound)

        if (!AccessLevel.checkPermission(locationModel.accessLevel, Permission.DELETE_DEVICE)) {
            GroupServiceDefault.log.e {
                "Add Device failed - Permission Denied."
            }

            throw GEError(GEErrorCode.PermissionDenied)
        }

        // 1st. Operation
        val devicePathResult = operationManager.transaction(id.locationId, GroupServiceDefaultRemoveDeviceFromGroup3(deviceId))

        // 2nd. Operation if 1st. Operation was successful
        val groupAddressResult = if (devicePathResult is Ok) {
            removeAllMeshGroupFromDevice(deviceId, devicePathResult.value)
        } else {
            // map with an empty lambda keeps the error but changes the value type to Unit, so both
            // branches have the same type.
            devicePathResult.map { }
        }

        // 3rd. Operation if 2nd. Operation was successful
        val result =
            if (groupAddressResult is Ok)
                // The stored path becomes Ungrouped only after all of the device's old group
                // addresses were removed successfully.
                updateDevicePath(deviceId, id.locationId, DevicePath.Ungrouped(id.locationId))
            else
                groupAddressResult

        trace.d(GroupServiceDefaultRemoveDeviceFromGroupMessage(id, deviceId, result))

        return result
    }

    /**
     * Only the stored path changes to the group. No mesh commands are sent for standalone devices,
     * and the model passed in is written with just its path replaced.
     */
    override suspend fun addStandaloneDeviceToGroup(id: GroupId, device: StandaloneDeviceModel): Result<Unit, GEError> {
        val result = operationManager.transaction(id.locationId) { snapshot ->
            val locationModel = locationService.getLocation(id.locationId)
                ?: throw GEError(GEErrorCode.LocationNotFound)

            if (!AccessLevel.checkPermission(locationModel.accessLevel, Permission.ADD_DEVICE)) {
                GroupServiceDefault.log.e {
                    "Add Device failed - Permission Denied."
                }

                throw GEError(GEErrorCode.PermissionDenied)
            }

            snapshot.insertStandaloneDevice(device.copy(path = DevicePath.Group(id)))
        }

        trace.d(AddStandaloneDeviceToGroupLog(id, device, result))

        return result
    }

	/**
	 * Unlike addStandaloneDeviceToGroup, the device is looked up in the transaction's snapshot by
	 * id. If it is absent, DeviceDoesNotExist is thrown.
	 */
	override suspend fun moveStandaloneDeviceToGroup(
		newGroupId: GroupId,
		deviceId: StandaloneDeviceId
	): Result<Unit, GEError> {
		val result = operationManager.transaction(newGroupId.locationId) {
			val location = locationService.getLocation(newGroupId.locationId).let { model ->
				model ?: throw GEError(GEErrorCode.LocationNotFound)
			}
			if (!AccessLevel.checkPermission(location.accessLevel, Permission.ADD_DEVICE)) {
				val tag = log.tag
				if (log.isLoggable(tag, LogLevel.ERROR)) {
					log.formatMessage("Add Device failed - Permission Denied.", null)?.let { message ->
						log.log(LogLevel.ERROR, tag, message, null)
					}
				}
				throw GEError(GEErrorCode.PermissionDenied)
			}

			// find device or throw
			it.insertStandaloneDevice(
				it.standaloneDevices[deviceId]?.copy(path = DevicePath.Group(newGroupId))
					?: throw GEError(GEErrorCode.DeviceDoesNotExist)
			)
			Unit
		}

		trace.d { "moveStandaloneDeviceToGroup($newGroupId): $result" }
		return result
	}

	override suspend fun fetchSubgroup(id: SubgroupId): Result<SubgroupModel, GEError> {
		// A location fetch error is passed on, a missing subgroup becomes SubgroupNotFound, and
		// otherwise the stored model is returned.
		val result = when (val operationResult = locationService.fetch(id.locationId)) {
			is Ok -> subgroupRepository.get(id)?.let { Ok(it) }
				?: Err(GEError(GEErrorCode.SubgroupNotFound))
			is Err -> Err(operationResult.error)
		}

		trace.d { "fetchSubgroup($id): $result" }
		return result
	}

	override suspend fun getSubgroup(id: SubgroupId): SubgroupModel? {
		val result = subgroupRepository.get(id)
		trace.d { "getSubgroup($id): $result" }
		return result
	}

	override suspend fun fetchAllSubgroups(groupId: GroupId): Result<List<SubgroupModel>, GEError> {
		// Same location gate as fetchAllGroups, limited to the subgroups of one group.
		val result = when (val operationResult = locationService.fetch(groupId.locationId)) {
			is Ok -> Ok(subgroupRepository.getForGroup(groupId))
			is Err -> Err(operationResult.error)
		}

		trace.d { "fetchAllSubgroups($groupId): $result" }
		return result
	}

	override suspend fun fetchAllSubgroups(id: LocationId): Result<List<SubgroupModel>, GEError> {
		// Returns every subgroup in the location, across all of its groups.
		val result = when (val operationResult = locationService.fetch(id)) {
			is Ok -> Ok(subgroupRepository.getForLocation(id))
			is Err -> Err(operationResult.error)
		}

		trace.d { "fetchAllSubgroups($id): $result" }
		return result
	}

	override suspend fun getAllSubgroups(groupId: GroupId): List<SubgroupModel> {
		val result = subgroupRepository.getForGroup(groupId)
		trace.d { "getAllSubgroups($groupId): $result" }
		return result
	}

	override fun observeAllSubgroups(groupId: GroupId): Flow<List<SubgroupModel>> = subgroupRepository
		.observeForGroup(groupId)
		.onEach { subgroups -> trace.d { "observeAllSubgroups($groupId): $subgroups" } }

    /**
     * Name uniqueness is checked only among the subgroups of the same group, read from the
     * repository. The snapshot's createSubgroup returns the new id, which is then read back, and a
     * null read turns into SubgroupNotFound.
     */
    override suspend fun createSubgroup(name: String, groupId: GroupId): Result<SubgroupModel, GEError> =
        operationManager.transaction(groupId.locationId) { snapshot ->
            if (subgroupRepository.getForGroup(groupId).any { it.name == name })
                throw GEError(GEErrorCode.EntityWithSameNameExist)
            snapshot.createSubgroup(this@GroupServiceDefault, groupId, name)
        }.map { subgroupRepository.get(it) }
            .toErrorIfNull { GEError(GEErrorCode.SubgroupNotFound) }
            .also { trace.d { "createSubgroup(name=$name, groupId=$groupId) -> $it" } }

    /**
     * The target group comes from subgroupId.groupId. The caller's id is handed to
     * CreateSubgroupAction, which is invoked on the snapshot to produce the created id.
     */
    override suspend fun createSubgroup(name: String, subgroupId: SubgroupId): Result<SubgroupModel, GEError> =
        operationManager.transaction(subgroupId.locationId) { snapshot ->
            if (subgroupRepository.getForGroup(subgroupId.groupId).any { it.name == name })
                throw GEError(GEErrorCode.EntityWithSameNameExist)
            CreateSubgroupAction(subgroupId, this@GroupServiceDefault, name)(snapshot)
        }.map { subgroupRepository.get(it) }
            .toErrorIfNull { GEError(GEErrorCode.SubgroupNotFound) }
            .also { trace.d { "createSubgroup(name=$name, subgroupId=$subgroupId) -> $it" } }

    /**
     * Checks run in order: location, RENAME_SUBGROUP permission, name clash among sibling
     * subgroups, then existence. So a clashing name is reported even when the subgroup itself is
     * missing, and renaming to the current name also counts as a clash.
     */
    override suspend fun renameSubgroup(id: SubgroupId, newName: String): Result<SubgroupModel, GEError> =
        operationManager.transaction(id.locationId) { snapshot ->
            val model = locationService.getLocation(id.locationId)
                ?: throw GEError(GEErrorCode.LocationNotFound)
            if (!AccessLevel.checkPermission(model.accessLevel, Permission.RENAME_SUBGROUP)) {
                log.e("Rename failed - Permission Denied.")
                throw GEError(GEErrorCode.PermissionDenied)
            }
            val subgroups = subgroupRepository.getForGroup(id.groupId)
            if (subgroups.any { it.name == newName })
                throw GEError(GEErrorCode.EntityWithSameNameExist)
            val subgroup = subgroupRepository.get(id)
                ?: throw GEError(GEErrorCode.SubgroupNotFound)
            snapshot.insertSubgroup(subgroup.copy(name = newName))
            Unit
        }.map { subgroupRepository.get(id) }
            .toErrorIfNull { GEError(GEErrorCode.SubgroupNotFound) }
            .also { trace.d { "renameSubgroup(id=$id, newName=$newName) -> $it" } }

    /**
     * mapToCompletion turns whatever snapshot.deleteSubgroup yields into Result<Unit, GEError>.
     */
    override suspend fun deleteSubgroup(id: SubgroupId): Result<Unit, GEError> {
        val result = operationManager.transaction(id.locationId) { snapshot ->
            val location = locationService.getLocation(id.locationId) ?: throw GEError(GEErrorCode.LocationNotFound)
            if(!AccessLevel.checkPermission(location.accessLevel, Permission.DELETE_SUBGROUP)) {
                log.e { "Delete failed - Permission Denied." }
                throw GEError(GEErrorCode.PermissionDenied)
            }

            snapshot.deleteSubgroup(id)
        }.mapToCompletion()
        trace.d { "delete_subgroup(${id}) = ${result}" }
        return result
    }

    /**
     * A missing location or a denied ADD_DEVICE permission is thrown, not returned as Err.
     */
    override suspend fun addDeviceToSubgroup(id: SubgroupId, device: DeviceModel): Result<Unit, GEError> {
        val location = locationService.getLocation(id.locationId) ?: throw GEError(GEErrorCode.LocationNotFound)
        if(!AccessLevel.checkPermission(location.accessLevel, Permission.ADD_DEVICE)) {
            log.e { "Add Device to Subgroup failed - Permission Denied." }
            throw GEError(GEErrorCode.PermissionDenied)
        }

        // Remove the device from its existing group or subgroup mesh addresses
        // unless it already belongs to the target group.
        val deviceId = device.id
        val previousPath = device.path
        // Only the addresses that conflict with the target subgroup are removed. For example, a
        // device in subgroup S1 of group G moving to S2 of G has only S1's address removed. A
        // device in a subgroup of another group has both that group's and that subgroup's
        // addresses removed.
        val removed: Result<Unit, GEError> = when (previousPath) {
            is DevicePath.Group -> {
                // Already in the target group, so the group address is kept and nothing is sent
                // here.
                if (previousPath.groupId == id.groupId) {
                    ok
                } else {
                    removeMeshGroupFromDevice(deviceId, previousPath.groupId)
                }
            }
            is DevicePath.Subgroup -> {
                if (previousPath.subgroupId.groupId != id.groupId) {
                    removeAllMeshGroupFromDevice(deviceId, previousPath)
                } else {
                    removeMeshSubgroupFromDevice(deviceId, previousPath.subgroupId)
                }
            }
            is DevicePath.Ungrouped -> ok
        }

        // Runs only if the removal step succeeded. Group and subgroup are re-read from the
        // repositories before their addresses are asked of the device's group policy.
        val result = removed.andThen {
            // Configure the device with its new address(es)
            val group = getGroup(id.groupId) ?: return@andThen Err(GEError(GEErrorCode.GroupNotFound))
            val subgroup = getSubgroup(id) ?: return@andThen Err(GEError(GEErrorCode.SubgroupNotFound))
            val addresses = device.type.groupPolicy.getGroupAddressList(group, subgroup)
            // The non-local return in the map lambda ends the whole andThen block with the first
            // Err. The mapped list itself is discarded.
            addresses.map { params ->
                val added = addMeshGroupToDevice(device.id, params)
                // Stop at the first address that could not be added
                if (added is Err) return@andThen Err(added.error)
                added
            }
            // Reached only when every address was added, including when the policy returned none.
            ok
        }.andThen {
            // Update the device so it is associated with the new subgroup id.
            updateDevicePath(device, id.locationId, DevicePath.Subgroup(id))
        }
        trace.d { "add_device(${id}, ${device}) = ${result}" }
        return result
    }

    override suspend fun removeDeviceFromSubgroup(id: SubgroupId, deviceId: DeviceId): Result<Unit, GEError> {
        // Location and permission failures are returned as Err, but a device missing from
        // deviceService is thrown as DeviceDoesNotExist.
        val location = locationService.getLocation(id.locationId) ?: return Err(GEError(GEErrorCode.LocationNotFound))
        if (!AccessLevel.checkPermission(location.accessLevel, Permission.DELETE_DEVICE)) {
            val tag = log.tag
            if (log.isLoggable(tag, LogLevel.ERROR)) {
                log.formatMessage("Remove Device from Subgroup failed - Permission Denied.", null)
                    ?.let { log.log(LogLevel.ERROR, tag, it, null) }
            }
            return Err(GEError(GEErrorCode.PermissionDenied))
        }
        val device = deviceService().getDevice(deviceId) ?: throw GEError(GEErrorCode.DeviceDoesNotExist)
        // The subgroup's mesh address is removed first. The next step depends on the device type's
        // group policy.
        return removeMeshSubgroupFromDevice(deviceId, id).andThen {
            // After leaving the subgroup, the device may have to rejoin the parent group's mesh address
            when (device.type.groupPolicy) {
                // No further command is sent for this policy.
                GroupPolicy.GROUP_AND_SUBGROUP -> ok
                GroupPolicy.GROUP_OR_SUBGROUP -> {
                    val group = getGroup(id.groupId) ?: return@andThen Err(GEError(GEErrorCode.GroupNotFound))
                    // The group address is added with the Params default flag, and the command
                    // result is reduced to Unit.
                    addMeshGroupToDevice(deviceId, AddDeviceGroupCommand.Params(group.meshAddress)).mapToCompletion()
                }
                GroupPolicy.RXTX_GROUP_OR_RX_GROUP_AND_RXTX_SUBGROUP -> {
                    val group = getGroup(id.groupId) ?: return@andThen Err(GEError(GEErrorCode.GroupNotFound))
                    // Same as the previous case, but the group address is added with the RXTX
                    // reach flag.
                    addMeshGroupToDevice(
                        deviceId,
                        AddDeviceGroupCommand.Params(group.meshAddress, GroupReachFlag.RXTX)
                    )
                        .mapToCompletion()
                }
                // error() throws IllegalStateException instead of returning an Err, for both this
                // policy and UNSUPPORTED.
                GroupPolicy.UNDEFINED -> error("Group policy is undefined")
                GroupPolicy.UNSUPPORTED -> error("Room and group are not supported")
            }
        }.andThen {
            // After the mesh commands succeed, the stored path points back to the parent group.
            updateDevicePath(deviceId, id.locationId, DevicePath.Group(id.groupId))
        }.also { result -> trace.d { "removeDeviceFromSubgroup(id=$id, deviceId=$deviceId) -> $result" } }
    }

    /**
     * Reloads the device through deviceService inside the transaction and only replaces its path.
     * If the device is gone, DeviceDoesNotExist is thrown.
     */
    private suspend fun updateDevicePath(deviceId: DeviceId, locationId: LocationId, path: DevicePath) =
        operationManager.transaction(locationId) {
            val device = (deviceService().getDevice(deviceId)?.copy(path = path)
                ?: throw GEError(GEErrorCode.DeviceDoesNotExist))
            it.insertDevice(device)
        }

    /**
     * Writes the given model with only its path replaced. Any field changed elsewhere since the
     * caller read the model is overwritten with the caller's value.
     */
    private suspend fun updateDevicePath(
        device: DeviceModel,
        locationId: LocationId,
        path: DevicePath
    ) = operationManager.transaction(locationId) {
        it.insertDevice(device.copy(path = path))
    }

    private suspend fun removeAllMeshGroupFromDevice(deviceId: DeviceId, devicePath: DevicePath)
            : Result<Unit, GEError> {
        // For a subgroup path, the parent group's address is removed before the subgroup's. If the
        // first removal fails, the second is not attempted. An ungrouped device needs no commands.
        return when (devicePath) {
            is DevicePath.Group -> removeMeshGroupFromDevice(deviceId, devicePath.groupId)
            is DevicePath.Subgroup -> removeMeshGroupFromDevice(deviceId, devicePath.subgroupId.groupId).andThen {
                removeMeshSubgroupFromDevice(deviceId, devicePath.subgroupId)
            }
            is DevicePath.Ungrouped -> ok
        }
    }

  private suspend fun removeMeshGroupFromDevice(
    deviceId: DeviceId,
    groupId: GroupId,
  ): Result<Unit, GEError> {
    // If the group is not found, no command is sent to the device.
    val group =
      getGroup(groupId)
        ?: return Err(GEError(GEErrorCode.GroupNotFound))
    val groupAddress = group.meshAddress
    return removeMeshGroupFromDevice(deviceId, groupAddress)
  }

  private suspend fun removeMeshSubgroupFromDevice(
    deviceId: DeviceId,
    subgroupId: SubgroupId,
  ): Result<Unit, GEError> {
    // If the subgroup is not found, no command is sent. Subgroup addresses are removed with the
    // same command as group addresses.
    val subgroup =
      getSubgroup(subgroupId)
        ?: return Err(GEError(GEErrorCode.SubgroupNotFound))
    val groupAddress = subgroup.meshAddress
    return removeMeshGroupFromDevice(deviceId, groupAddress)
  }

  private suspend fun removeMeshGroupFromDevice(
    deviceId: DeviceId,
    groupAddress: MeshAddress,
  ): Result<Unit, GEError> {
    // A fresh controller is obtained from the service for each command.
    val deviceController = deviceControllerService().getDeviceController(deviceId)
    val cmd = RemoveDeviceGroupCommand(groupAddress)
    // Any command failure is replaced by DeviceCommandError, so the controller's original error
    // does not reach the caller.
    return deviceController.sendCommand(cmd).mapError {
      GEError(GEErrorCode.DeviceCommandError)
    }.mapToCompletion()
  }

  private suspend fun addMeshGroupToDevice(
    deviceId: DeviceId,
    params: AddDeviceGroupCommand.Params,
  ): Result<Unit, GEError> {
    val deviceController = deviceControllerService().getDeviceController(deviceId)
    val cmd = AddDeviceGroupCommand(params.groupAddress, params.flag)
    // Failures are mapped to DeviceCommandError just like removals. The add callers use this
    // result to decide whether to stop.
    return deviceController.sendCommand(cmd).mapError {
      GEError(GEErrorCode.DeviceCommandError)
    }
  }
}
