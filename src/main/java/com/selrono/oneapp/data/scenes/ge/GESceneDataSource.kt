/*
 * Bridges the domain scene layer and the scene service: each call turns string location and scene
 * ids into service ids, converts domain device states and schedules into service models on the way
 * in, and maps returned service scene models into domain Scene objects. Service failures become
 * OneAppError, returned as Err from suspend calls and rethrown from flows. get reads the service's
 * local copy and calls fetch only on a miss; the other methods each wrap one service call.
 */
package com.selrono.oneapp.data.scenes.ge

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.mapBoth
import com.zalnorel.cbygekit.services.scenes.SceneService
import com.zalnorel.cbygekit.services.scenes.SceneType
import com.selrono.oneapp.data.errors.GEErrorMapper
import com.selrono.oneapp.data.extensions.toGELocationId
import com.selrono.oneapp.data.extensions.toGESceneId
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.scenes.Scene
import com.selrono.oneapp.domain.scenes.SceneDeviceState
import com.selrono.oneapp.domain.scenes.SceneSchedule
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

class GESceneDataSource @Inject constructor(
    private val sceneService: SceneService,
    internal val sceneMapper: GESceneToSceneMapper,
    private val stateMapper: SceneDeviceStateToGESceneDeviceStateMapper,
    private val scheduleMapper: SceneScheduleToGESceneServiceScheduleMapper,
    private val errorMapper: GEErrorMapper,
) {

    suspend fun get(locationId: String, sceneId: String): Result<Scene, OneAppError> {
        val sceneModel = sceneService.getScene(sceneId.toGESceneId(locationId.toGELocationId()))
        // Falls back to a remote fetch when the scene is not known locally
        return if (sceneModel == null) {
            fetch(locationId, sceneId)
        } else {
            // This path wraps the mapped model in Ok directly, so only the fetch fallback can
            // produce an Err.
            Ok(sceneMapper.map(sceneModel))
        }
    }

    suspend fun fetch(locationId: String, sceneId: String): Result<Scene, OneAppError> {
        // Always goes to the service's fetchScene, even when a local copy exists; mapBoth converts
        // the success and failure branches separately.
        return sceneService.fetchScene(sceneId.toGESceneId(locationId.toGELocationId()))
            .mapBoth(
                { Ok(sceneMapper.map(it)) },
                { Err(errorMapper.map(it)) }
            )
    }

    suspend fun fetchAll(locationId: String): Result<List<Scene>, OneAppError> {
        return sceneService.fetchAllScenes(locationId.toGELocationId())
            .mapBoth(
                { Ok(it.map { model -> sceneMapper.map(model) }) },
                { Err(errorMapper.map(it)) }
            )
    }

    fun observe(locationId: String, sceneId: String): Flow<Scene> {
        return sceneService.observeScene(sceneId.toGESceneId(locationId.toGELocationId()))
            .filterNotNull()
            .map { sceneMapper.map(it) }
            .catch { throw errorMapper.map(it) }
    }

    fun observeAll(locationId: String): Flow<List<Scene>> {
        return sceneService.observeAllScenes(locationId.toGELocationId())
            .map { list -> list.map { sceneMapper.map(it) } }
            .catch { throw errorMapper.map(it) }
    }

    suspend fun create(
        locationId: String,
        name: String,
        states: List<SceneDeviceState>,
        schedule: SceneSchedule?
    ): Result<Scene, OneAppError> {
        // States are converted before the service call, so a mapping exception is thrown before
        // anything is sent.
        val geStates = states.map { stateMapper.map(it) }
        // A null schedule stays null rather than being mapped.
        val geSchedule = schedule?.let { scheduleMapper.map(it) }
        // The scene type is always CUSTOM and the fourth argument is always null here.
        return sceneService.createScene(
            locationId.toGELocationId(),
            name,
            SceneType.CUSTOM,
            null,
            geStates,
            geSchedule,
        ).mapBoth(
            success = { Ok(sceneMapper.map(it)) },
            failure = { Err(errorMapper.map(it)) }
        )
    }

    suspend fun update(
        locationId: String,
        sceneId: String,
        name: String,
        states: List<SceneDeviceState>,
        schedule: SceneSchedule?
    ): Result<Scene, OneAppError> {
        val geStates = states.map { stateMapper.map(it) }
        val geSchedule = schedule?.let { scheduleMapper.map(it) }
        // The given name, states and schedule are all sent, so callers must pass full values, not
        // only the changed ones.
        return sceneService.updateScene(
            sceneId.toGESceneId(locationId.toGELocationId()),
            name,
            SceneType.CUSTOM,
            null,
            geStates,
            geSchedule,
        ).mapBoth(
            success = { Ok(sceneMapper.map(it)) },
            failure = { Err(errorMapper.map(it)) }
        )
    }

    suspend fun remove(locationId: String, sceneId: String): Result<Unit, OneAppError> {
        return sceneService.deleteScene(sceneId.toGESceneId(locationId.toGELocationId()))
            .mapBoth(
                { Ok(it) },
                { Err(errorMapper.map(it)) }
            )
    }

    suspend fun execute(locationId: String, sceneId: String): Result<Unit, OneAppError> {
        return sceneService.executeScene(sceneId.toGESceneId(locationId.toGELocationId()))
            .mapBoth(
                { Ok(it) },
                { Err(errorMapper.map(it)) }
            )
    }

}
