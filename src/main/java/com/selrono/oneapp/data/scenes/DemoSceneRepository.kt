/*
 * Serves scenes from an in-memory state flow seeded with demo data, and no method here uses the
 * location id. Observers read the flow directly, so writes made by create, update and delete reach
 * them at once. Most suspend calls wait a fixed time before they read or write. Changes last only
 * as long as the singleton instance.
 */
package com.selrono.oneapp.data.scenes

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.selrono.oneapp.common.extensions.updateItems
import com.selrono.oneapp.data.demo.DemoData
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.SceneNotFound
import com.selrono.oneapp.domain.scenes.Scene
import com.selrono.oneapp.domain.scenes.SceneDeviceState
import com.selrono.oneapp.domain.scenes.SceneRepository
import com.selrono.oneapp.domain.scenes.SceneSchedule

import java.util.UUID

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

@Singleton
class DemoSceneRepository @Inject constructor() : SceneRepository {

    /**
     * Every write assigns a new list rather than mutating the current one, and that assignment is
     * what makes the flow emit to observers.
     */
    private val demoScenes = MutableStateFlow(DemoData.Scenes.DEMO_SCENES)

    override fun observeAll(locationId: String): Flow<List<Scene>> = demoScenes

    /**
     * This runs again on each emission, so if the scene is later deleted, the map throws
     * SceneNotFound and the flow ends with that exception.
     */
    override fun observe(locationId: String, sceneId: String): Flow<Scene> =
        demoScenes.map { scenes -> scenes.find { it.id == sceneId } ?: throw SceneNotFound() }

    override suspend fun fetchAll(locationId: String): Result<List<Scene>, OneAppError> {
        // The list returned is the snapshot taken after the delay, not when the call started.
        delay(200)
        return Ok(demoScenes.value)
    }

    override suspend fun fetch(locationId: String, sceneId: String): Result<Scene, OneAppError> {
        delay(200)
        // An unknown id returns Err with SceneNotFound.
        return demoScenes.value.find { it.id == sceneId }?.let {
            Ok(it)
        } ?: Err(SceneNotFound())
    }

    /**
     * This is the same delayed lookup as fetch.
     */
    override suspend fun get(locationId: String, sceneId: String): Result<Scene, OneAppError> =
        fetch(locationId, sceneId)

    override suspend fun create(
        locationId: String,
        name: String,
        states: List<SceneDeviceState>,
        schedule: SceneSchedule?
    ): Result<Scene, OneAppError> {
        // Writes wait 1200 ms and reads wait 200 ms.
        delay(1200)

        // Because the id is a random UUID, creating the same name twice gives two separate scenes.
        val scene = Scene(
            id = UUID.randomUUID().toString(),
            name = name,
            states = states,
            schedule = schedule
        )

        // The new scene goes at the end of the list, after the demo scenes.
        demoScenes.value = demoScenes.value + scene
        return Ok(scene)
    }

    override suspend fun update(
        locationId: String,
        sceneId: String,
        name: String,
        states: List<SceneDeviceState>,
        schedule: SceneSchedule?
    ): Result<Scene, OneAppError> {
        delay(1200)

        // Only scenes whose id matches are replaced. The copy keeps their id and any Scene fields
        // not set here.
        demoScenes.value = demoScenes.value.updateItems(
            predicate = { it.id == sceneId },
            transform = { it.copy(name = name, states = states, schedule = schedule) }
        )

        // The scene is looked up after the write, so an unknown id gives SceneNotFound and a known
        // one gives the updated copy.
        return demoScenes.value.find { it.id == sceneId }?.let {
            Ok(it)
        } ?: Err(SceneNotFound())
    }

    override suspend fun delete(locationId: String, sceneId: String): Result<Unit, OneAppError> {
        delay(1200)

        // Existence is checked first, so deleting an unknown id gives Err. Otherwise every scene
        // with that id is filtered out.
        return demoScenes.value.find { it.id == sceneId }?.let {
            demoScenes.value = demoScenes.value.filter { it.id != sceneId }
            Ok(Unit)
        } ?: Err(SceneNotFound())
    }

    override suspend fun execute(locationId: String, sceneId: String): Result<Unit, OneAppError> {
        // This succeeds for any id, even an unknown one, without waiting or changing state.
        return Ok(Unit)
    }
}
