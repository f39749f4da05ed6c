/*
 * Serves standalone devices from the DAO, either as one-off suspending reads or as a Flow,
 * narrowed by location or by a DeviceFilter. The get and observe overloads that take a
 * DeviceFilter both apply the private List extension below, so reads and observed lists are
 * selected by the same rules.
 */
package com.zalnorel.cbygekit.services.devices.model

import com.zalnorel.cbygekit.foundation.Repository
import com.zalnorel.cbygekit.services.devices.DeviceFilter
import com.zalnorel.cbygekit.services.locations.LocationId
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class StandaloneDeviceRepository(
    dao: StandaloneDeviceDao
): Repository<StandaloneDeviceId, StandaloneDeviceModel>(dao) {
    suspend fun getForLocation(
        id: LocationId,
        dispatcher: CoroutineDispatcher = this.dispatcher
    ): List<StandaloneDeviceModel> {
        // Delegates to the inherited predicate-based get. A device matches when its path's
        // locationId equals id, whatever its group or subgroup.
        return get(dispatcher) {
            it.path.locationId == id
        }
    }

    suspend fun get(filter: DeviceFilter): List<StandaloneDeviceModel> =
        getAll().filter(filter)

    fun observe(filter: DeviceFilter): Flow<List<StandaloneDeviceModel>> =
        observeAll().map { it.filter(filter) }
}

/**
 * DeviceFilter.All returns the list itself without filtering, while every other filter builds a
 * new list.
 */
private fun List<StandaloneDeviceModel>.filter(filter: DeviceFilter): List<StandaloneDeviceModel> {
    if (filter == DeviceFilter.All) {
        return this
    }

    return filter {
        when (filter) {
            DeviceFilter.All ->
                true

            is DeviceFilter.Group -> it.path is DevicePath.Group && it.path.groupId == filter.groupId
            is DeviceFilter.GroupAndSubgroups -> {
                (it.path is DevicePath.Group && it.path.groupId == filter.groupId) || (it.path is DevicePath.Subgroup && it.path.subgroupId.groupId == filter.groupId)
            }
            is DeviceFilter.Ungrouped -> it.path is DevicePath.Ungrouped
            is DeviceFilter.Location -> it.path.locationId == filter.locationId
            is DeviceFilter.Subgroup -> (it.path as? DevicePath.Subgroup)?.subgroupId == filter.subgroupId
        }
    }
}
