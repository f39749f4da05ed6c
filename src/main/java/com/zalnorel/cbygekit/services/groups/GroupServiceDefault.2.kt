package com.zalnorel.cbygekit.services.groups

import com.zalnorel.cbygekit.foundation.GEError
import com.zalnorel.cbygekit.foundation.GEErrorCode
import com.zalnorel.cbygekit.foundation.GEManager
import com.zalnorel.cbygekit.foundation.LogLevel
import com.zalnorel.cbygekit.foundation.Logger
import com.zalnorel.cbygekit.foundation.Logging
import com.zalnorel.cbygekit.foundation.permission.AccessLevel
import com.zalnorel.cbygekit.foundation.permission.Permission
import com.zalnorel.cbygekit.services.locations.LocationId
import com.zalnorel.cbygekit.services.locations.LocationService
import com.zalnorel.cbygekit.services.locations.OperationManager
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.flatMap

internal class GroupServiceDefault(
    internal val locationService: LocationService,
    private val operationManager: OperationManager,
    internal val groupRepository: GroupRepository,
    internal val subgroupRepository: SubgroupRepository,
) : GroupService {

    override suspend fun createGroup(name: String, groupId: GroupId): Result<GroupModel, GEError> {
        val result = operationManager.transaction(groupId.locationId) { snapshot ->

            val location = locationService.getLocation(groupId.locationId) ?: throw GEError(
                GEErrorCode.LocationNotFound
            )

            // The permission check runs before the id lookup, so a caller without CREATE_GROUP
            // gets PermissionDenied even when the id clashes.
            if (!AccessLevel.checkPermission(location.accessLevel, Permission.CREATE_GROUP)) {
                val tag = log.tag
                // The message is only formatted when ERROR is loggable. A null from formatMessage
                // logs nothing.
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

            // Groups and subgroups share one id space per location, so an id taken by either is
            // rejected.
            if (existingGroups.contains(groupId.value) || existingSubgroups.contains(groupId.value)) {
                throw GEError(GEErrorCode.IdExists)
            }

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

        // The transaction yields only the id. The returned model is re-read from the repository,
        // and a missing row becomes GroupNotFound rather than echoing the local model.
        return result.flatMap { groupId ->
            groupRepository.get(groupId)?.let { Ok(it) } ?: Err(GEError(GEErrorCode.GroupNotFound))
        }.also { created ->
            trace.d { "createGroup(name: $name, groupId: $groupId) -> $created" }
        }
    }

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
            // Both id lists are read inside the same transaction that inserts the new group.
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
    private fun nextAvailableGroupId(groups: List<Int>, subgroups: List<Int>): Int {
        val list = ArrayList<Int>()
        list.addAll(groups)
        list.addAll(subgroups)
        // Ids below 32768 are ignored. For example, existing [32768, 32769, 32771] gives 32770,
        // and empty lists give 32768.
        var i = 32768
        while (list.contains(i)) {
            i++
        }
        return i
    }

    companion object {
        @Deprecated("Deprecated without a replacement")
        val log: Logger = Logging.getLogger("GroupService")

        /**
         * This is a getter, so traceServices is read again on every access and a config change
         * applies to the next call.
         */
        val trace: Logger get() = log.flag(GEManager.sdkConfig.traceServices)
    }
}
