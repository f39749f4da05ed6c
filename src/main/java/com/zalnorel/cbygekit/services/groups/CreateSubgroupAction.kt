/*
 * Creates a subgroup inside a location snapshot and returns its id, as a suspend function that
 * takes the snapshot. It first loads the location named by the subgroup id. It then checks that
 * the location's access level grants CREATE_SUBGROUP and rejects an id already used in the group.
 * Only after all checks pass does it insert the model. Each failed check throws GEError with its
 * own code before anything is inserted.
 */
package com.zalnorel.cbygekit.services.groups

import com.zalnorel.cbygekit.foundation.GEError
import com.zalnorel.cbygekit.foundation.GEErrorCode
import com.zalnorel.cbygekit.foundation.LogLevel
import com.zalnorel.cbygekit.foundation.db.LocationSnapshot
import com.zalnorel.cbygekit.foundation.permission.AccessLevel
import com.zalnorel.cbygekit.foundation.permission.Permission

internal class CreateSubgroupAction(
    private val subgroupId: SubgroupId,
    private val groupService: GroupServiceDefault,
    private val name: String
) : suspend (LocationSnapshot) -> SubgroupId {

    override suspend fun invoke(snapshot: LocationSnapshot): SubgroupId {
        val locationId = subgroupId.locationId
        val location = groupService.locationService.getLocation(locationId)
            ?: throw GEError(GEErrorCode.LocationNotFound)

        if (!AccessLevel.checkPermission(
                location.accessLevel,
                Permission.CREATE_SUBGROUP
            )
        ) {
            val log = GroupServiceDefault.log
            val level = LogLevel.ERROR
            val tag = log.tag
            // The denial is written only when ERROR is enabled for the tag and formatting yields a
            // message; the throw happens either way.
            if (log.isLoggable(tag, level)) {
                val message = log.formatMessage("Create failed - Permission Denied.", null)
                if (message != null) {
                    log.log(level, tag, message, null)
                }
            }
            throw GEError(GEErrorCode.PermissionDenied)
        }

        // reject ids already used in this group
        val idsForGroup =
            groupService.subgroupRepository.getForGroup(subgroupId.groupId).map { it.id.value }

        // Only this group's subgroups are listed, so the same id value under another group passes
        // this check.
        if (idsForGroup.contains(subgroupId.value)) {
            throw GEError(GEErrorCode.IdExists)
        }

        val subgroup = SubgroupModel(
            subgroupId.value,
            subgroupId.groupId.value,
            locationId,
            name,
            emptyList(),
            false,
            true
        )

        snapshot.insertSubgroup(subgroup)
        return subgroup.id
    }
}
