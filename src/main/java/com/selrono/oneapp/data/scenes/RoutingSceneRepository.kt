/*
 * Implements SceneRepository by handing each call to one of two injected SceneRepository
 * instances, the @Demo one or the @Real one, with the DemoRepository router choosing between them.
 * Flow-returning observers go through router.switchSource, and suspend calls that return a Result
 * go through router.getSource. Both take the demo repository first and the real one second, plus a
 * block that repeats the same call with the same arguments. The class keeps no state beyond these
 * three injected references.
 */
package com.selrono.oneapp.data.scenes

import com.github.michaelbull.result.Result
import com.selrono.oneapp.data.di.Demo
import com.selrono.oneapp.data.di.Real
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.demo.DemoRepository
import com.selrono.oneapp.domain.scenes.Scene
import com.selrono.oneapp.domain.scenes.SceneDeviceState
import com.selrono.oneapp.domain.scenes.SceneRepository
import com.selrono.oneapp.domain.scenes.SceneSchedule
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Sends every call to either the demo or the real repository, as chosen by [router].
 */
class RoutingSceneRepository @Inject constructor(
    @Real private val real: SceneRepository,
    @Demo private val demo: SceneRepository,
    private val router: DemoRepository
) : SceneRepository {

    /**
     * Both observers pass locationId, and sceneId where present, unchanged to the same-named
     * method of the chosen source.
     */
    override fun observeAll(locationId: String): Flow<List<Scene>> =
        router.switchSource(demo, real) { observeAll(locationId) }

    override fun observe(locationId: String, sceneId: String): Flow<Scene> =
        router.switchSource(demo, real) { observe(locationId, sceneId) }

    override suspend fun fetchAll(locationId: String): Result<List<Scene>, OneAppError> =
        router.getSource(demo, real) { fetchAll(locationId) }

    override suspend fun fetch(locationId: String, sceneId: String): Result<Scene, OneAppError> =
        router.getSource(demo, real) { fetch(locationId, sceneId) }

    override suspend fun get(locationId: String, sceneId: String): Result<Scene, OneAppError> =
        router.getSource(demo, real) { get(locationId, sceneId) }

    /**
     * The nullable schedule is passed through as given, so a null schedule reaches the chosen
     * repository unchanged.
     */
    override suspend fun create(
        locationId: String, name: String,
        states: List<SceneDeviceState>, schedule: SceneSchedule?
    ): Result<Scene, OneAppError> = router.getSource(demo, real) {
        create(locationId, name, states, schedule)
    }

    override suspend fun update(
        locationId: String, sceneId: String, name: String,
        states: List<SceneDeviceState>, schedule: SceneSchedule?
    ): Result<Scene, OneAppError> = router.getSource(demo, real) {
        update(locationId, sceneId, name, states, schedule)
    }

    override suspend fun delete(locationId: String, sceneId: String): Result<Unit, OneAppError> =
        router.getSource(demo, real) { delete(locationId, sceneId) }

    /**
     * Like delete, execute returns Result<Unit, OneAppError>, so success carries no value and only
     * a failure carries an OneAppError.
     */
    override suspend fun execute(locationId: String, sceneId: String): Result<Unit, OneAppError> =
        router.getSource(demo, real) { execute(locationId, sceneId) }
}
