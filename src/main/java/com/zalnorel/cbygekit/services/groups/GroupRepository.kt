package com.zalnorel.cbygekit.services.groups

import com.zalnorel.cbygekit.foundation.Repository
import com.zalnorel.cbygekit.services.locations.LocationId
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Repository for retrieving persisted [GroupModel] objects
 */
class GroupRepository(dao: GroupDao) : Repository<GroupId, GroupModel>(dao) {

    /**
     * Gets all groups associated with the given [locationId]
     *
     * @return list of [GroupModel]s
     */
    suspend fun getForLocation(
        locationId: LocationId,
        dispatcher: CoroutineDispatcher = this.dispatcher
    ): List<GroupModel> = get(dispatcher) { it.locationId == locationId }

    /**
     * Observe all groups in the location with the given [locationId].
     * Observer will be triggered if
     *  - a group is added,
     *  - a group is deleted,
     *  - a group is updated.
     *
     * @return Flow of [GroupModel] list
     */
    fun observeForLocation(
        locationId: LocationId,
    ): Flow<List<GroupModel>> = observeAll()
        .map { it.filter { group -> group.locationId == locationId } }
}
