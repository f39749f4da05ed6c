package com.selrono.oneapp.domain.scenes

import com.github.michaelbull.result.Result
import com.selrono.oneapp.domain.OneAppError
import kotlinx.coroutines.flow.Flow

/**
 * Repository which represents the contract for reading, creating, updating, and deleting [Scene]s.
 */
interface SceneRepository {
    /**
     * Creates a [Scene] with the given information.
     */
    suspend fun create(
        locationId: String,
        name: String,
        states: List<SceneDeviceState>,
        schedule: SceneSchedule?,
    ): Result<Scene, OneAppError>

    /**
     * Deletes the [Scene] with the given [sceneId].
     */
    suspend fun delete(
        locationId: String,
        sceneId: String,
    ): Result<Unit, OneAppError>

    /**
     * Triggers the [Scene] with the given [sceneId] to execute at the location with the given [locationId].
     */
    suspend fun execute(
        locationId: String,
        sceneId: String,
    ): Result<Unit, OneAppError>

    /**
     * Retrieves the [Scene] with the given [sceneId].
     */
    suspend fun fetch(
        locationId: String,
        sceneId: String
    ): Result<Scene, OneAppError>

    /**
     * Retrieves all [Scene]s at the given [locationId].
     */
    suspend fun fetchAll(
        locationId: String
    ): Result<List<Scene>, OneAppError>

    /**
     * Retrieves the [Scene] with the given [sceneId].
     */
    suspend fun get(
        locationId: String,
        sceneId: String
    ): Result<Scene, OneAppError>

    /**
     * Observes a [Scene], returning it as a [Flow].
     * If you need to read the scene only once, use [get] instead.
     */
    fun observe(
        locationId: String,
        sceneId: String
    ): Flow<Scene>

    /**
     * Observes a list of [Scene]s, returning it as a [Flow].
     * If you need to read the [Scene]s only once, use [fetchAll] instead.
     * @param locationId The location ID for the location of the scenes
     */
    fun observeAll(
        locationId: String
    ): Flow<List<Scene>>

    /**
     * Updates the [Scene] with the given [sceneId] with the new information contained in the additional parameters.
     */
    suspend fun update(
        locationId: String,
        sceneId: String,
        name: String,
        states: List<SceneDeviceState>,
        schedule: SceneSchedule?,
    ): Result<Scene, OneAppError>
}
