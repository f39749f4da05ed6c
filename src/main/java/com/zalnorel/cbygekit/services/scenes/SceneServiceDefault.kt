/*
 * Creates, updates, deletes, reads, fetches and executes the scenes of a location. Each change
 * runs inside OperationManager.transaction for the scene's location, and a failed rule check is
 * thrown as a GEError from inside the block. After a successful create or update, the scene is
 * read back from the repository, so callers get the stored model. Fetching always refreshes the
 * whole location through LocationService and then reads the repository. Plain reads and
 * observations go to the repository directly and only add trace logging.
 */
package com.zalnorel.cbygekit.services.scenes

import com.zalnorel.cbygekit.foundation.GEError
import com.zalnorel.cbygekit.foundation.GEErrorCode
import com.zalnorel.cbygekit.foundation.GEManager
import com.zalnorel.cbygekit.foundation.Logger
import com.zalnorel.cbygekit.foundation.Logging
import com.zalnorel.cbygekit.foundation.mapToCompletion
import com.zalnorel.cbygekit.foundation.permission.AccessLevel
import com.zalnorel.cbygekit.foundation.permission.Permission
import com.zalnorel.cbygekit.services.devices.DeviceFilter
import com.zalnorel.cbygekit.services.devices.DeviceService
import com.zalnorel.cbygekit.services.devices.command.ExecuteSceneCommand
import com.zalnorel.cbygekit.services.devices.model.DeviceModel
import com.zalnorel.cbygekit.services.locations.LocationId
import com.zalnorel.cbygekit.services.locations.LocationModel
import com.zalnorel.cbygekit.services.locations.LocationService
import com.zalnorel.cbygekit.services.locations.OperationManager
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.flatMap
import com.github.michaelbull.result.map
import com.github.michaelbull.result.mapError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

/**
 * Scenes live in the location's extended properties: every change runs as an OperationManager
 * transaction on the location snapshot, which uploads the properties and then writes the store.
 * Executing a scene sends one ExecuteSceneCommand through the location's best proxy.
 */
internal class SceneServiceDefault(
    internal val locationService: LocationService,
    internal val sceneRepository: SceneRepository,
    private val operationManager: OperationManager,
    internal val deviceService: DeviceService,
) : SceneService {

    companion object {
        val log = Logging.getLogger("SceneService")

        // Re-read on every access, so changing the SDK config takes effect at once.
        val trace: Logger
            get() = log.flag(GEManager.sdkConfig.traceServices)
    }

    override suspend fun createScene(
        locationId: LocationId,
        name: String,
        type: SceneType,
        iconName: String?,
        sceneDeviceStates: Collection<SceneService.SceneDeviceState>,
        schedule: SceneService.Schedule?,
    ): Result<SceneModel, GEError> {
        // The checks run in a fixed order: location found, permission, unique name, scene
        // capacity, existing devices. The first one that fails ends the block.
        val result = operationManager.transaction(locationId) { snapshot ->
            val location = locationService.getLocation(locationId)
                ?: throw GEError(GEErrorCode.LocationNotFound)
            if (!AccessLevel.checkPermission(location.accessLevel, Permission.CREATE_SCENE)) {
                log.e("Create failed - Permission Denied.")
                throw GEError(GEErrorCode.PermissionDenied)
            }

            // The name comparison is exact and case-sensitive, across all scenes stored for the
            // location.
            if (sceneRepository.getForLocation(locationId).any { it.name == name }) {
                throw GEError(GEErrorCode.EntityWithSameNameExist)
            }

            // All devices are loaded, not only those of this location, and keyed by id for the
            // lookups below.
            val devices = deviceService.getDevices(DeviceFilter.All).associateBy { it.id }
            // Unknown device ids are dropped here by mapNotNull. The action mapping below then
            // rejects them with DeviceDoesNotExist, but only after the capacity check has passed.
            checkMaxSceneCount(locationId, sceneDeviceStates.mapNotNull { devices[it.deviceId] })

            val sceneActions = sceneDeviceStates.map { state ->
                val device = devices[state.deviceId] ?: throw GEError(GEErrorCode.DeviceDoesNotExist)
                SceneActionModel(
                    targetDeviceId = device.id,
                    targetMeshAddress = device.meshAddress,
                    states = state.states,
                )
            }

            // The scene id is chosen before the schedule id, because the schedule needs the new
            // scene id.
            val sceneId = SceneId(locationId, getNextSceneId(location, name))
            val scheduleModel = schedule?.let {
                ScheduleModel(
                    id = ScheduleId(locationId, getNextScheduleId(location, sceneId, it.enabled)),
                    sceneId = sceneId,
                    enabled = it.enabled,
                    startTime = it.startTime,
                    days = it.days,
                    fade = it.fade,
                )
            }
            // A new scene always starts at index 0, is not real and is shown on home.
            val scene = SceneModel(
                sceneId = sceneId.id,
                index = 0,
                locationId = locationId,
                name = name,
                sceneType = type,
                iconName = iconName,
                isReal = false,
                showOnHome = true,
                sceneActions = sceneActions,
                schedule = scheduleModel,
            )
            snapshot.insertScene(scene)
            // Returns only the id; the model handed to the caller is read back from the repository
            // after the transaction.
            scene.id
        }
        // If the stored scene cannot be found after a successful transaction, the result becomes
        // SceneNotFound.
        return result.flatMap { storedScene(it) }.also { trace.d(CreateSceneLog(name, it)) }
    }

    override suspend fun updateScene(
        sceneId: SceneId,
        newName: String,
        newType: SceneType,
        newIconName: String?,
        sceneDeviceStates: Collection<SceneService.SceneDeviceState>,
        schedule: SceneService.Schedule?,
    ): Result<SceneModel, GEError> {
        val result = operationManager.transaction(sceneId.locationId) { snapshot ->
            val originalScene = snapshot.scenes[sceneId] ?: throw GEError(GEErrorCode.SceneNotFound)
            updateSceneState(
                transaction = snapshot,
                originalSceneId = sceneId,
                originalScene = originalScene,
                newDeviceStates = sceneDeviceStates,
                newName = newName,
                newSchedule = schedule,
                newType = newType,
                newIconName = newIconName,
            )
        }
        // The value returned by updateSceneState is used as the id to read back, so the caller
        // gets whatever id the store now holds.
        return result.flatMap { storedScene(it) }.also { trace.d(SceneUpdateResultMessage(it)) }
    }

    override suspend fun fetchScene(id: SceneId): Result<SceneModel, GEError> {
        // A single scene cannot be refetched on its own: the whole location is fetched, and the
        // scene is read after that fetch succeeds.
        val result = locationService.fetch(id.locationId).flatMap { storedScene(id) }
        trace.d(FetchSceneLog(id, result))
        return result
    }

    override suspend fun getScene(id: SceneId): SceneModel? {
        val scene = sceneRepository.get(id)
        trace.d(GetSceneLog(id, scene))
        return scene
    }

    override fun observeScene(id: SceneId): Flow<SceneModel?> {
        return sceneRepository.observe(id).onEach { logObservedScene(id, it) }
    }

    override suspend fun fetchAllScenes(id: LocationId): Result<List<SceneModel>, GEError> {
        // If the location fetch fails its error is returned, and the repository is not read.
        val result = locationService.fetch(id).map { sceneRepository.getForLocation(id) }
        trace.d(FetchAllScenesLog(id, result))
        return result
    }

    override suspend fun getAllScenes(id: LocationId): List<SceneModel> {
        val scenes = sceneRepository.getForLocation(id)
        trace.d(GetAllScenesLog(id, scenes))
        return scenes
    }

    override fun observeAllScenes(id: LocationId): Flow<List<SceneModel>> {
        return sceneRepository.observeForLocation(id).onEach { logObservedAllScenes(id, it) }
    }

    override suspend fun deleteScene(sceneId: SceneId): Result<Unit, GEError> {
        // Logged before any check runs, so it is logged even for requests that fail.
        trace.d(DeleteSceneLog(sceneId))
        return operationManager.transaction(sceneId.locationId) { snapshot ->
            val location = locationService.getLocation(sceneId.locationId)
                ?: throw GEError(GEErrorCode.LocationNotFound)
            // The permission is checked before the snapshot is searched, so a user without the
            // permission gets PermissionDenied even for an unknown scene.
            if (!AccessLevel.checkPermission(location.accessLevel, Permission.DELETE_SCENE)) {
                log.e("Delete failed - Permission Denied.")
                throw GEError(GEErrorCode.PermissionDenied)
            }
            val scene = snapshot.scenes[sceneId] ?: throw GEError(GEErrorCode.SceneNotFound)
            deleteSceneFromSnapshot(snapshot, scene)
        }
    }

    override suspend fun executeScene(sceneId: SceneId): Result<Unit, GEError> {
        val location = locationService.getLocation(sceneId.locationId)
            ?: return Err(GEError(GEErrorCode.LocationNotFound))
        if (!AccessLevel.checkPermission(location.accessLevel, Permission.EXECUTE_SCENE)) {
            log.e("Execute failed - Permission Denied.")
            return Err(GEError(GEErrorCode.PermissionDenied))
        }
        // The scene is read from the repository rather than a transaction snapshot; no lock is
        // taken for execution.
        val scene = sceneRepository.get(sceneId) ?: return Err(GEError(GEErrorCode.SceneNotFound))
        return deviceService.sendBroadcastCommand(ExecuteSceneCommand(scene), sceneId.locationId)
            .mapError {
                log.e(it, "Execute scene $sceneId failed")
                GEError(GEErrorCode.DeviceCommandError)
            }
            .mapToCompletion()
    }

    /**
     * Throws MaxScenesExceeded when one of [devices] already belongs to as many scenes of the
     * location as its type can store. A scene split into several models by its schedules counts
     * once.
     */
    internal suspend fun checkMaxSceneCount(locationId: LocationId, devices: List<DeviceModel>) {
        // distinctBy keeps only the first model of each scene id. A device named twice in one
        // scene's actions is still counted twice.
        val targets = sceneRepository.getForLocation(locationId)
            .distinctBy { it.sceneId }
            .flatMap { scene -> scene.sceneActions.map { it.targetDeviceId } }
        val sceneCounts = DeviceIdGrouping(targets).eachCount()
        // The check uses >= because one more scene must still fit. For example, with a
        // maxSceneCount of 4 and a device already in 4 scenes, the check throws. If two scene
        // models share id 1 and target device d, and scene 2 also targets d, then d counts as 2.
        if (devices.any { (sceneCounts[it.id] ?: 0) >= it.type.maxSceneCount }) {
            throw GEError(GEErrorCode.MaxScenesExceeded)
        }
    }

    /**
     * The lowest scene id from 1 upwards that no scene of the location uses.
     */
    internal suspend fun getNextSceneId(location: LocationModel, name: String): Int {
        val used = sceneRepository.getForLocation(location.id).map { it.sceneId }.toSet()
        // For example, with ids {1, 2, 4} in use the result is 3, and with no scenes it is 1. The
        // name is used only in the log.
        val id = generateSequence(1) { it + 1 }.first { it !in used }
        trace.d { "getNextSceneId(${location.id}, $name) = $id" }
        return id
    }

    /**
     * The lowest schedule id from 1 upwards that no schedule of the location uses.
     */
    internal suspend fun getNextScheduleId(location: LocationModel, sceneId: SceneId, enabled: Boolean): Int {
        // Ids from every scene's schedule in the location count as used. The sceneId and enabled
        // arguments appear only in the log.
        val used = sceneRepository.getForLocation(location.id).mapNotNull { it.schedule?.id?.value }.toSet()
        val id = generateSequence(1) { it + 1 }.first { it !in used }
        trace.d { "getNextScheduleId(${location.id}, $sceneId, enabled=$enabled) = $id" }
        return id
    }

    /**
     * A missing scene becomes SceneNotFound, for example when the store has not written the scene
     * yet.
     */
    private suspend fun storedScene(id: SceneId): Result<SceneModel, GEError> =
        sceneRepository.get(id)?.let { Ok(it) } ?: Err(GEError(GEErrorCode.SceneNotFound))
}
