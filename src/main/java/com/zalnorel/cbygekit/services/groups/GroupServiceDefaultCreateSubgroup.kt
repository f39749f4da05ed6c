/*
 * Creates and inserts a subgroup under a group after confirming that the location exists and that
 * its access level allows subgroup creation, then returns the new subgroup's id.
 */
package com.zalnorel.cbygekit.services.groups

import com.zalnorel.cbygekit.foundation.GEError
import com.zalnorel.cbygekit.foundation.GEErrorCode
import com.zalnorel.cbygekit.foundation.LogLevel
import com.zalnorel.cbygekit.foundation.db.LocationSnapshot
import com.zalnorel.cbygekit.foundation.permission.AccessLevel
import com.zalnorel.cbygekit.foundation.permission.Permission

internal suspend fun LocationSnapshot.createSubgroup(
    gsd: GroupServiceDefault,
    groupId: GroupId,
    name: String
): SubgroupId {
    val locationId = groupId.locationId
    // A missing location fails with LocationNotFound before any permission check.
    val location = gsd.locationService.getLocation(locationId)
        ?: throw GEError(GEErrorCode.LocationNotFound)

    if (!AccessLevel.checkPermission(location.accessLevel, Permission.CREATE_SUBGROUP)) {
        val log = GroupServiceDefault.log
        val level = LogLevel.ERROR
        val tag = log.tag
        // The message is formatted and logged only when ERROR is loggable for the tag; a null
        // formatted message skips logging, but the denial is still thrown.
        if (log.isLoggable(tag, level)) {
            val message = log.formatMessage("Create failed - Permission Denied.", null)
            if (message != null) {
                log.log(level, tag, message, null)
            }
        }
        throw GEError(GEErrorCode.PermissionDenied)
    }

    // Group and subgroup ids are both passed to nextAvailableGroupId, so the new id is chosen
    // against both sets.
    val allGroups =
        gsd.groupRepository.getForLocation(locationId).map { it.id.value }
    val allSubgroups =
        gsd.subgroupRepository.getForLocation(locationId).map { it.id.value }
    val subgroup = SubgroupModel(
        subgroupId = gsd.nextAvailableGroupId(allGroups, allSubgroups),
        _groupId = groupId.value,
        locationId = locationId,
        name = name,
        sensorSchedules = listOf(),
        showOnHome = false,
        simpleMode = true
    )
    insertSubgroup(subgroup)
    return subgroup.id
}
