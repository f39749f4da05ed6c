/*
 * Implements SceneRepository by handing each call straight to a GESceneDataSource, passing the
 * location and scene ids through unchanged and returning its Result or Flow as is. The only added
 * behavior is de-duplication on the flow of all scenes, and delete is served by the source's
 * remove method.
 */
package com.selrono.oneapp.data.scenes

import com.github.michaelbull.result.Result
import com.selrono.oneapp.data.scenes.ge.GESceneDataSource
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.scenes.Scene
import com.selrono.oneapp.domain.scenes.SceneDeviceState
import com.selrono.oneapp.domain.scenes.SceneRepository
import com.selrono.oneapp.domain.scenes.SceneSchedule
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

class RealSceneRepository @Inject constructor(
    private val geDataSource: GESceneDataSource
) : SceneRepository {

    override fun observeAll(locationId: String): Flow<List<Scene>> {
        // distinctUntilChanged drops an emission equal to the one before it, so if the source
        // emits [A, B] twice in a row, collectors see it once, while a following [A] still passes.
        // The comparison uses List equality and so depends on Scene's equals.
        return geDataSource.observeAll(locationId).distinctUntilChanged()
    }

    override fun observe(locationId: String, sceneId: String): Flow<Scene> {
        // Unlike observeAll, this flow is not de-duplicated, so repeated identical Scene values
        // from the source all reach collectors.
        return geDataSource.observe(locationId, sceneId)
    }

    override suspend fun fetchAll(locationId: String): Result<List<Scene>, OneAppError> {
        return geDataSource.fetchAll(locationId)
    }

    override suspend fun fetch(locationId: String, sceneId: String): Result<Scene, OneAppError> {
        return geDataSource.fetch(locationId, sceneId)
    }

    override suspend fun get(locationId: String, sceneId: String): Result<Scene, OneAppError> {
        return geDataSource.get(locationId, sceneId)
    }

    override suspend fun create(
        locationId: String,
        name: String,
        states: List<SceneDeviceState>,
        schedule: SceneSchedule?
    ): Result<Scene, OneAppError> {
        return geDataSource.create(locationId, name, states, schedule)
    }

    override suspend fun update(
        locationId: String,
        sceneId: String,
        name: String,
        states: List<SceneDeviceState>,
        schedule: SceneSchedule?
    ): Result<Scene, OneAppError> {
        return geDataSource.update(locationId, sceneId, name, states, schedule)
    }

    override suspend fun delete(locationId: String, sceneId: String): Result<Unit, OneAppError> {
        // The source calls this operation remove, and its Result<Unit> is returned directly as the
        // delete result.
        return geDataSource.remove(locationId, sceneId)
    }

    override suspend fun execute(locationId: String, sceneId: String): Result<Unit, OneAppError> {
        return geDataSource.execute(locationId, sceneId)
    }
}
