package com.zalnorel.cbygekit.services.scenes

import com.zalnorel.cbygekit.foundation.GEError
import com.zalnorel.cbygekit.foundation.GEErrorCode
import com.zalnorel.cbygekit.foundation.LogLevel
import com.zalnorel.cbygekit.foundation.db.LocationSnapshot
import com.zalnorel.cbygekit.foundation.permission.AccessLevel
import com.zalnorel.cbygekit.foundation.permission.Permission
import com.zalnorel.cbygekit.services.devices.DeviceFilter

/**
 * Update a scene based on it's current state.
 *
 * The updated scene is inserted with the new state. If the existing scene has a positive index, the old scene is deleted and the updated scene gets a new id.
 *
 * @param originalScene The original scene that the new scene is based on.
 * @param newName The name for the updated scene.
 * @param newSchedule New schedule settings to be applied to the new scene.
 * @param newType The [SceneType] to apply to the updated scene.
 * @param newIconName The icon of the scene.
 */
internal suspend fun SceneServiceDefault.updateSceneState(
    transaction: LocationSnapshot,
    originalSceneId: SceneId,
    originalScene: SceneModel,
    newDeviceStates: Collection<SceneService.SceneDeviceState>,
    newName: String,
    newSchedule: SceneService.Schedule?,
    newType: SceneType,
    newIconName: String?,
): SceneId {
    // check scene update permissions
    val location = locationService.getLocation(originalSceneId.locationId) ?: throw GEError(GEErrorCode.LocationNotFound)
    // Access is checked before any lookups or writes, so a denied caller changes nothing.
    if (!AccessLevel.checkPermission(location.accessLevel, Permission.UPDATE_SCENE)) {
        val log = SceneServiceDefault.log
        val tag = log.tag
        // The message is formatted only when ERROR is loggable at this tag.
        if (log.isLoggable(tag, LogLevel.ERROR)) {
            val message = log.formatMessage("Update failed - Permission Denied.", null)
            if (message != null) {
                log.log(LogLevel.ERROR, tag, message, null)
            }
        }
        throw GEError(GEErrorCode.PermissionDenied)
    }

    // check name is unique
    val scenes = sceneRepository.getForLocation(originalSceneId.locationId)
    // The scene being updated is skipped, so keeping its current name passes; an empty location
    // also passes.
    val uniqueName = scenes.all { it.id == originalSceneId || it.name != newName }
    if (!uniqueName) {
        throw GEError(GEErrorCode.EntityWithSameNameExist)
    }

    // check we don't exceed the maximum scene count.
    val devices = deviceService.getDevices(DeviceFilter.All).associateBy { it.id }
    val existingTargets = originalScene.sceneActions.associateBy { it.targetDeviceId }
    // Only devices not already targeted by the original scene count toward the limit; dropped
    // targets are not subtracted.
    val addedDeviceIds = newDeviceStates.filter { !existingTargets.containsKey(it.deviceId) } // removed device ids not checked for max action
    // Unknown device ids are dropped here but still fail below with DeviceDoesNotExist.
    checkMaxSceneCount(originalSceneId.locationId, addedDeviceIds.mapNotNull { devices[it.deviceId] })

    // create the new scene actions
    val newSceneActions = newDeviceStates.map { updated ->
        val device = devices[updated.deviceId] ?: throw GEError(GEErrorCode.DeviceDoesNotExist)
        SceneActionModel(
            targetDeviceId = device.id,
            targetMeshAddress = device.meshAddress,
            states = updated.states
        )
    }

    // update the scene
    val newSceneId = if (originalScene.index <= 0) {
        // keep previous id
        originalSceneId
    } else {
        // delete the old scene
        transaction.deleteScene(originalSceneId)

        // generate a new scene id
        SceneId(
            locationId = location.id,
            id = getNextSceneId(location, newName),
        )
    }

    // Create scene.
    val scheduleModel = newSchedule?.let { schedule ->
        ScheduleModel(
            id = originalScene.schedule?.id ?: ScheduleId(
                locationId = location.id,
                value = getNextScheduleId(location, newSceneId, schedule.enabled),
            ),
            sceneId = newSceneId,
            enabled = schedule.enabled,
            startTime = schedule.startTime,
            days = schedule.days,
            fade = schedule.fade,
        )
    }
    // Setting index to 0 means a later update takes the keep-id branch instead of deleting and
    // reissuing an id.
    val scene = originalScene.copy(
        sceneId = newSceneId.id,
        index = 0, // Update the scene index to zero.
        name = newName,
        iconName = newIconName,
        sceneType = newType,
        showOnHome = true, // scenes are visible once they have been updated
        sceneActions = newSceneActions,
        schedule = scheduleModel,
    )

    // insert scene
    transaction.insertScene(scene)

    // This differs from originalSceneId when the original index was positive, so callers must use
    // the returned id.
    return newSceneId
}
