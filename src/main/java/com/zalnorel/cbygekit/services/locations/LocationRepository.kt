package com.zalnorel.cbygekit.services.locations

import com.zalnorel.cbygekit.foundation.Repository
import kotlinx.coroutines.withContext

class LocationRepository(
    private val dao: LocationDao
) : Repository<LocationId, LocationModel>(dao) {

    /**
     * Returns a location with a given mesh name.
     * Checks the cache first, then the local database, caching any location found there.
     *
     * @param meshName The mesh name of the location.
     */
    suspend fun getByMeshName(meshName: String): LocationModel? {
        // A cache miss queries the DAO on dispatcher; a miss there is not cached, so each repeated
        // lookup hits the database again.
        return cache.value.find { it.meshName == meshName } ?: withContext(dispatcher) {
            dao.getByMeshName(meshName)?.also { replaceInCache(it) }
        }
    }
}
