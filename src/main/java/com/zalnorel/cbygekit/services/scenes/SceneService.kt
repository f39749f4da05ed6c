/*
 * Declares the operations for creating, updating, fetching, reading, observing, deleting and
 * executing scenes, keyed by scene or by location, with failures returned as Result values
 * carrying GEError. Schedule and SceneDeviceState are the value types that create and update take.
 */
package com.zalnorel.cbygekit.services.scenes

import com.zalnorel.cbygekit.foundation.GEError
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.locations.LocationId
import com.github.michaelbull.result.Result
import kotlinx.coroutines.flow.Flow
import java.time.LocalDateTime

interface SceneService {

    /**
     * Nothing here ties the fields together: startTime may be null and days may be empty whatever
     * enabled is.
     */
    class Schedule(val enabled: Boolean, // Set to true to execute the scene automatically
                   val startTime: LocalDateTime?,
                   val days: Set<ScheduleDay>,
                   val fade: ScheduleFade)

    /**
     * Create and store a new scene
     */
    suspend fun createScene(locationId : LocationId,
                            name: String,
                            type : SceneType,
                            iconName: String? = null,
                            sceneDeviceStates : Collection<SceneDeviceState> = emptyList(),
                            schedule : Schedule? = null) : Result<SceneModel, GEError>

    /**
     * Update a scene
     */
    suspend fun updateScene(sceneId: SceneId,
                            newName : String,
                            newType: SceneType,
                            newIconName: String? = null,
                            sceneDeviceStates : Collection<SceneDeviceState> = emptyList(),
                            schedule: Schedule? = null) : Result<SceneModel, GEError>

    /**
     * Fetch latest scene
     */
    suspend fun fetchScene(id : SceneId) : Result<SceneModel, GEError>

    /**
     * Get scene
     */
    suspend fun getScene(id : SceneId) : SceneModel?


    /**
     * Observe a scene
     */
    fun observeScene(id : SceneId) : Flow<SceneModel?>


    /**
     * Fetch latest scenes for location
     */
    suspend fun fetchAllScenes(id : LocationId) : Result<List<SceneModel>, GEError>

    /**
     * Get scenes
     */
    suspend fun getAllScenes(id : LocationId) : List<SceneModel>


    /**
     * Observe scenes (if any)
     */
    fun observeAllScenes(id : LocationId) : Flow<List<SceneModel>>

    /**
     * Delete scene
     */
    suspend fun deleteScene(sceneId: SceneId): Result<Unit, GEError>

    /**
     * Execute a scene
     */
    suspend fun executeScene(sceneId: SceneId) : Result<Unit, GEError>

    data class SceneDeviceState(val deviceId : DeviceId, val states : Map<SceneDeviceStateComponentKey<out SceneDeviceStateComponent>, SceneDeviceStateComponent>) {
        // Each component is keyed by its own key. If two components share a key, associateBy keeps
        // the later one, so passing a1 then a2 with one key leaves only a2.
        constructor(deviceId: DeviceId,
                    vararg components : SceneDeviceStateComponent) : this(deviceId, components.associateBy { it.key })

        // A missing key returns null. The cast relies on each stored value matching its key's
        // type, which holds when entries come from the vararg constructor or put.
        @Suppress("UNCHECKED_CAST")
        operator fun <C : SceneDeviceStateComponent> get(key : SceneDeviceStateComponentKey<C>): C? = states[key] as? C

        // Works on a new HashMap copy, so the receiver is left unchanged. A component already
        // stored under the same key is replaced.
        fun put(component : SceneDeviceStateComponent) : SceneDeviceState {
            val states = HashMap(states)
            states[component.key] = component
            return copy(states = states)
        }
    }
}
