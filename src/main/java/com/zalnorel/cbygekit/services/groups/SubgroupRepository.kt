/*
 * Serves subgroups by group or by location from the inherited cache, loading from the DAO on a
 * dispatcher when the cache has no match and storing the loaded rows through replaceInCache.
 */
package com.zalnorel.cbygekit.services.groups

import com.zalnorel.cbygekit.foundation.Repository
import com.zalnorel.cbygekit.services.locations.LocationId
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SubgroupRepository(
    private val subgroupDao: SubgroupDao,
) : Repository<SubgroupId, SubgroupModel>(subgroupDao) {
    suspend fun getForGroup(groupId: GroupId): List<SubgroupModel> {
        // An empty result triggers a DAO load, so a group with no subgroups queries the DAO on
        // every call.
        return cache.value.get { it.groupId == groupId }.ifEmpty {
            withContext(dispatcher) {
                subgroupDao.getForGroup(groupId)
                    .also { replaceInCache(it) }
            }
        }
    }

    /**
     * Callers may pass their own dispatcher; it defaults to the repository's.
     */
    suspend fun getForLocation(
        locationId: LocationId,
        dispatcher: CoroutineDispatcher = this.dispatcher,
    ): List<SubgroupModel> {
        return cache.value.get { it.locationId == locationId }.ifEmpty {
            withContext(dispatcher) {
                subgroupDao.getForLocation(locationId)
                    .also { replaceInCache(it) }
            }
        }
    }

    fun observeForGroup(id: GroupId): Flow<List<SubgroupModel>> {
        // The filter runs on each emission from observeAll.
        return observeAll().map { cache -> cache.filter { it.groupId == id } }
    }
}
