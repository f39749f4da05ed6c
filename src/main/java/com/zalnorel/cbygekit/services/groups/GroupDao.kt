package com.zalnorel.cbygekit.services.groups

import com.zalnorel.cbygekit.foundation.db.BaseDao
import com.zalnorel.cbygekit.services.locations.LocationId
import kotlinx.coroutines.flow.Flow

/**
 * Public lookups take a GroupId and split it into group number and locationId. The key is the
 * pair, so the same number in two locations names two different groups.
 */
abstract class GroupDao : BaseDao<GroupId, GroupModel> {
    /**
     * Get a group with the given [id], or null if no such group exists
     */
    override fun get(id: GroupId) = get(id.value, id.locationId)

    /**
     * Protected so callers pass a whole GroupId. Returns null when no stored group matches both
     * values.
     */
    protected abstract fun get(groupId: Int, locationId: LocationId): GroupModel?

    /**
     * Observe a group with the given [id].
     */
    override fun observe(id: GroupId) = observe(id.value, id.locationId)

    /**
     * Emits null while no matching group is stored.
     */
    protected abstract fun observe(groupId: Int, locationId: LocationId): Flow<GroupModel?>

    /**
     * Get all groups of a location with the given [locationId].
     */
    abstract fun getForLocation(locationId: LocationId): List<GroupModel>

    /**
     * Observe all groups of a location with the given [locationId].
     */
    abstract fun observeForLocation(locationId: LocationId): Flow<List<GroupModel>>

    /**
     * Get all groups.
     */
    abstract override fun getAll(): List<GroupModel>

    /**
     * Observe all groups.
     */
    abstract override fun observeAll(): Flow<List<GroupModel>>

    /**
     * Replace a group.
     *
     * @param group the model of the group you want to replace
     */
    abstract override fun replace(group: GroupModel)

    /**
     * Replace the given groups.
     * @param models the models of the groups you want to replace
     */
    abstract override fun replace(models: List<GroupModel>)

    /**
     * Delete a group from the database.
     * @param group the model of the group you want to delete
     */
    abstract override fun delete(group: GroupModel)

    abstract override fun deleteAll()
}
