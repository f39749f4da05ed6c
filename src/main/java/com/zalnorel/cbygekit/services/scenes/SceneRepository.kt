/*
 * Serves scenes for a location from the repository cache, falling back to the DAO and handing the
 * loaded list to replaceInCache. It also derives a per-location stream by filtering the stream of
 * all scenes.
 */
package com.zalnorel.cbygekit.services.scenes

import com.zalnorel.cbygekit.foundation.Repository
import com.zalnorel.cbygekit.services.locations.LocationId
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class SceneRepository(private val dao: SceneDao) : Repository<SceneId, SceneModel>(dao) {

    suspend fun getForLocation(id: LocationId,
                               dispatcher: CoroutineDispatcher = this.dispatcher) : List<SceneModel> {
        val cached = cache.value.get({ sceneModel : SceneModel -> sceneModel.locationId == id })
        // An empty cache match counts as a miss, so a location with no scenes queries the DAO on
        // every call.
        return if (cached.isNotEmpty()) {
            cached
        } else {
            withContext(dispatcher) {
                val scenes: List<SceneModel> = dao.getForLocation(id)
                replaceInCache(scenes)
                scenes
            }
        }
    }

    /**
     * Filters each emitted list, so unrelated scene changes still emit.
     */
    fun observeForLocation(id: LocationId): Flow<List<SceneModel>> = observeAll().map { scenes ->
        scenes.filter { scene -> scene.locationId == id }
    }

}
