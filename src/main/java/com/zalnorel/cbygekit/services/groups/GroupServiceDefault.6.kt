package com.zalnorel.cbygekit.services.groups

import com.zalnorel.cbygekit.foundation.GEError
import com.zalnorel.cbygekit.foundation.GEErrorCode
import com.zalnorel.cbygekit.foundation.GEManager
import com.zalnorel.cbygekit.foundation.Logger
import com.zalnorel.cbygekit.foundation.Logging
import com.zalnorel.cbygekit.foundation.permission.AccessLevel
import com.zalnorel.cbygekit.foundation.permission.Permission
import com.zalnorel.cbygekit.services.locations.LocationService
import com.zalnorel.cbygekit.services.locations.OperationManager
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.map
import com.github.michaelbull.result.toErrorIfNull

internal class GroupServiceDefault(
    private val locationService: LocationService,
    private val operationManager: OperationManager,
    private val subgroupRepository: SubgroupRepository,
) : GroupService {
    companion object {
        val log = Logging.getLogger("GroupService")
        /**
         * This is a getter, so a change to traceServices takes effect on the next call.
         */
        val trace: Logger
            get() = log.flag(GEManager.sdkConfig.traceServices)
    }

    /**
     * The created subgroup is re-read from the repository after the transaction; if it can't be
     * found, the result is SubgroupNotFound.
     */
    override suspend fun createSubgroup(name: String, groupId: GroupId): Result<SubgroupModel, GEError> =
        operationManager.transaction(groupId.locationId) { snapshot ->
            if (subgroupRepository.getForGroup(groupId).any { it.name == name })
                // Throwing ends the block before the snapshot is touched, so a duplicate name
                // creates nothing.
                throw GEError(GEErrorCode.EntityWithSameNameExist)
            snapshot.createSubgroup(groupId, name)
        }.map { subgroupRepository.get(it) }
            .toErrorIfNull { GEError(GEErrorCode.SubgroupNotFound) }
            .also { trace.d { "createSubgroup(name=$name, groupId=$groupId) -> $it" } }

    override suspend fun createSubgroup(name: String, subgroupId: SubgroupId): Result<SubgroupModel, GEError> =
        operationManager.transaction(subgroupId.locationId) { snapshot ->
            if (subgroupRepository.getForGroup(subgroupId.groupId).any { it.name == name })
                // Names are checked against every subgroup of the parent's group, not only this
                // subgroup's children, so a nested name can't repeat anywhere in the group.
                throw GEError(GEErrorCode.EntityWithSameNameExist)
            snapshot.createSubgroup(subgroupId, name)
        }.map { subgroupRepository.get(it) }
            .toErrorIfNull { GEError(GEErrorCode.SubgroupNotFound) }
            .also { trace.d { "createSubgroup(name=$name, subgroupId=$subgroupId) -> $it" } }

    override suspend fun renameSubgroup(id: SubgroupId, newName: String): Result<SubgroupModel, GEError> =
        operationManager.transaction(id.locationId) { snapshot ->
            val model = locationService.getLocation(id.locationId)
                ?: throw GEError(GEErrorCode.LocationNotFound)
            if (!AccessLevel.checkPermission(model.accessLevel, Permission.RENAME_SUBGROUP)) {
                log.e("Rename failed - Permission Denied.")
                throw GEError(GEErrorCode.PermissionDenied)
            }
            val subgroups = subgroupRepository.getForGroup(id.groupId)
            // The subgroup being renamed is in this list too, so renaming it to its current name
            // fails with EntityWithSameNameExist.
            if (subgroups.any { it.name == newName })
                throw GEError(GEErrorCode.EntityWithSameNameExist)
            val subgroup = subgroupRepository.get(id)
                ?: throw GEError(GEErrorCode.SubgroupNotFound)
            snapshot.insertSubgroup(subgroup.copy(name = newName))
            // Makes the block's value Unit whatever insertSubgroup returns; the result is re-read
            // afterwards.
            Unit
        }.map { subgroupRepository.get(id) }
            .toErrorIfNull { GEError(GEErrorCode.SubgroupNotFound) }
            .also { trace.d { "renameSubgroup(id=$id, newName=$newName) -> $it" } }

}
