package com.zalnorel.cbygekit.services.groups

import com.zalnorel.cbygekit.foundation.GEError
import com.zalnorel.cbygekit.foundation.GEErrorCode
import com.zalnorel.cbygekit.foundation.GEManager
import com.zalnorel.cbygekit.foundation.LogLevel
import com.zalnorel.cbygekit.foundation.Logging
import com.zalnorel.cbygekit.foundation.permission.AccessLevel
import com.zalnorel.cbygekit.foundation.permission.Permission
import com.zalnorel.cbygekit.services.locations.LocationService
import com.zalnorel.cbygekit.services.locations.OperationManager
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.flatMap

// GroupService son la interfaz que define los metodos que se van a utilizar para administrar los grupos
class GroupServiceDefault(
    private val locationService: LocationService, // Dependencia que usaremos para administrar las ubicaciones
    private val operationManager: OperationManager, // Dependencia que se utiliza para ejecutar operaciones dentro de transacciones por ubicacion
    private val syncRepository: SyncRepository,
    private val groupRepository: GroupRepository, // Una instancia de GroupRepository con las operaciones sobre los grupos
    private val grantRepository: GrantRepository,
) : GroupService {

    companion object {
        private val log = Logging.getLogger("GroupService")
        /**
         * This is a getter, so traceServices is read again on every use and a config change
         * applies to the next call.
         */
        private val trace get() = log.flag(GEManager.sdkConfig.traceServices)
    }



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
            deleteSubgroups(id)
            // The subgroups are deleted before the group itself.
            deleteGroup(id)
            Unit
        }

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

            // Every group in the location is checked, including the one being renamed, so renaming
            // a group to its current name also fails with EntityWithSameNameExist. The match is
            // exact and case-sensitive.
            if (groups.any { it.name == newName }) throw GEError(GEErrorCode.EntityWithSameNameExist)

            // The group is looked up through this@GroupServiceDefault, and a copy with the new
            // name is inserted in its place. A missing group throws GroupNotFound inside the
            // transaction.
            insertGroup(
                this@GroupServiceDefault.getGroup(id)?.copy(name = newName)
                    ?: throw GEError(GEErrorCode.GroupNotFound)
            )
            Unit
        }.flatMap {
            groupRepository
                .get(id)
                ?.let { Ok(it) } ?: Err(GEError(GEErrorCode.GroupNotFound))
        }.also {
            // Both Ok and Err results are traced.
            trace.d { "renameGroup(id=$id, newName=$newName) -> $it" }
        }

}
