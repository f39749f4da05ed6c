package com.zalnorel.cbygekit.services.locationShare

import com.zalnorel.cbygekit.foundation.Repository
import kotlinx.coroutines.withContext

internal class LocationShareRepository(
    private val dao: LocationShareDao
) : Repository<String, LocationShare>(dao) {
    // Looks in the cache first, then falls back to the database and caches the hit.
    suspend fun getByInviteCode(inviteCode: String): LocationShare? {
        return cache.value.find { it.code == inviteCode } ?:
        withContext(dispatcher) {
            // Only a found row is cached, so an unknown code queries the database on every call.
            dao.getByInviteCode(inviteCode)?.also { replaceInCache(it) }
        }
    }

    /**
     * This changes only the in-memory cache. No rows are written through dao.
     */
    fun bulkInsert(models: List<LocationShare>) {
        replaceAllInCache(models)
    }
}
