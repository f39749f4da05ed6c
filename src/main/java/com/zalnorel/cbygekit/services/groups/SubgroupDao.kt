/*
 * Defines subgroup storage whose public lookups take composite ids and split them into raw ints
 * plus a LocationId. Those parts feed protected abstract queries that a subclass implements. A
 * SubgroupId gives its value, its group's value and a location, while a GroupId gives its value
 * and location.
 */
package com.zalnorel.cbygekit.services.groups

import com.zalnorel.cbygekit.foundation.db.BaseDao
import com.zalnorel.cbygekit.services.locations.LocationId
import kotlinx.coroutines.flow.Flow

abstract class SubgroupDao : BaseDao<SubgroupId, SubgroupModel> {

    /**
     * Arguments go in the order id, groupId, locationId, so a subgroup is identified only by all
     * three together.
     */
    override operator fun get(id: SubgroupId): SubgroupModel? =
        get(id.value, id.groupId.value, id.locationId)

    fun getForGroup(groupId: GroupId): List<SubgroupModel> = getForGroup(groupId.value, groupId.locationId)

    override fun observe(id: SubgroupId): Flow<SubgroupModel?> =
        observe(id.value, id.groupId.value, id.locationId)

    /**
     * Passes the group's own value and location, matching the protected observeForGroup signature.
     */
    fun observeForGroup(id: GroupId): Flow<List<SubgroupModel>> =
        observeForGroup(id.value, id.locationId)

    abstract fun getForLocation(id: LocationId): List<SubgroupModel>

    abstract override fun observeAll(): Flow<List<SubgroupModel>>

    abstract override fun replace(models: List<SubgroupModel>)

    abstract override fun replace(subgroup: SubgroupModel)

    abstract override fun delete(subgroup: SubgroupModel)

    protected abstract fun observe(id: Int, groupId: Int, locationId: LocationId): Flow<SubgroupModel?>

    protected abstract fun observeForGroup(groupId: Int, locationId: LocationId): Flow<List<SubgroupModel>>

    protected abstract operator fun get(id: Int, groupId: Int, locationId: LocationId): SubgroupModel?

    protected abstract fun getForGroup(groupId: Int, locationId: LocationId): List<SubgroupModel>

    abstract override fun getAll(): List<SubgroupModel>

    abstract override fun deleteAll()
}
