/*
 * Wraps another SceneRepository, injected under the Routing qualifier, and forwards every call to
 * it while writing debug lines through Timber. Each method logs its key argument before
 * delegating. Suspend methods also log the returned Result. Flow methods pass the delegate's flow
 * through the log extension with a tag naming the method. No state is kept between calls, so calls
 * can come in any order and results are returned to the caller unchanged.
 */
package com.selrono.oneapp.data.scenes

import com.github.michaelbull.result.Result
import com.selrono.oneapp.data.di.Routing
import com.selrono.oneapp.data.extensions.log
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.scenes.Scene
import com.selrono.oneapp.domain.scenes.SceneDeviceState
import com.selrono.oneapp.domain.scenes.SceneRepository
import com.selrono.oneapp.domain.scenes.SceneSchedule
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import timber.log.Timber

/**
 * LoggingSceneRepository is a decorator for SceneRepository that logs all calls to its methods.
 */
class LoggingSceneRepository @Inject constructor(
    @Routing private val repository: SceneRepository
) : SceneRepository {

    /**
     * The Timber line runs when the flow is requested, not when it is collected, so a flow that is
     * built but never collected still appears in the log; anything logged during collection comes
     * from the log extension.
     */
    override fun observeAll(locationId: String): Flow<List<Scene>> {
        Timber.d("observeAll")
        return repository.observeAll(locationId).log("LoggingSceneRepository: observeAll")
    }

    override fun observe(locationId: String, sceneId: String): Flow<Scene> {
        Timber.d("observe: sceneId = $sceneId")
        return repository.observe(locationId, sceneId).log("LoggingSceneRepository: observe")
    }

    /**
     * also logs the Result once the delegate returns and hands back the same object, so an Err is
     * logged and returned as a value rather than thrown.
     */
    override suspend fun fetchAll(locationId: String): Result<List<Scene>, OneAppError> {
        Timber.d("fetchAll")
        return repository.fetchAll(locationId).also { Timber.d("fetchAll: $it") }
    }

    override suspend fun fetch(locationId: String, sceneId: String): Result<Scene, OneAppError> {
        Timber.d("fetch: sceneId = $sceneId")
        return repository.fetch(locationId, sceneId).also { Timber.d("fetch: $it") }
    }

    override suspend fun get(locationId: String, sceneId: String): Result<Scene, OneAppError> {
        Timber.d("get: sceneId = $sceneId")
        return repository.get(locationId, sceneId).also { Timber.d("get: $it") }
    }

    override suspend fun create(
        locationId: String,
        name: String,
        states: List<SceneDeviceState>,
        schedule: SceneSchedule?
    ): Result<Scene, OneAppError> {
        // create and update log the scene name rather than an id. For create there is no id yet,
        // so the new scene's id shows up only in the result line.
        Timber.d("create: scene = $name")
        return repository.create(locationId, name, states, schedule).also { Timber.d("create: $it") }
    }

    override suspend fun update(
        locationId: String,
        sceneId: String,
        name: String,
        states: List<SceneDeviceState>,
        schedule: SceneSchedule?
    ): Result<Scene, OneAppError> {
        Timber.d("update: scene = $name")
        return repository.update(locationId, sceneId, name, states, schedule).also { Timber.d("update: $it") }
    }

    override suspend fun delete(locationId: String, sceneId: String): Result<Unit, OneAppError> {
        Timber.d("delete: sceneId = $sceneId")
        return repository.delete(locationId, sceneId).also { Timber.d("delete: $it") }
    }

    override suspend fun execute(locationId: String, sceneId: String): Result<Unit, OneAppError> {
        Timber.d("execute: sceneId = $sceneId")
        return repository.execute(locationId, sceneId).also { Timber.d("execute: $it") }
    }
}
