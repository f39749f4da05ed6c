/*
 * Device storage contract over BaseDao, with filtered reads added: get and observe apply a
 * DeviceFilter in memory to the full list from getAll, or to each list observeAll emits.
 * Implementations supply every storage operation, and filtering looks only at each device's path.
 */
package com.zalnorel.cbygekit.services.devices.model

import com.zalnorel.cbygekit.foundation.db.BaseDao
import com.zalnorel.cbygekit.services.devices.DeviceFilter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

abstract class DeviceDao : BaseDao<DeviceId, DeviceModel> {
    abstract override fun getAll(): List<DeviceModel>

    abstract override fun observeAll(): Flow<List<DeviceModel>>

    fun get(filter: DeviceFilter): List<DeviceModel> =
        getAll().filter(filter)

    /**
     * Filters each emitted list, so each emission from observeAll yields a newly filtered list.
     */
    fun observe(filter: DeviceFilter): Flow<List<DeviceModel>> =
        observeAll().map { devices -> devices.filter(filter) }

    abstract override fun get(id: DeviceId): DeviceModel?

    abstract override fun observe(id: DeviceId): Flow<DeviceModel?>

    abstract override fun replace(models: List<DeviceModel>)

    abstract override fun replace(model: DeviceModel)

    abstract fun update(model: DeviceModel)

    abstract override fun delete(model: DeviceModel)

    abstract fun deleteById(id: DeviceId)

    abstract override fun deleteAll()

    /**
     * All returns the list as is without iterating. Ungrouped matches on path type and Location
     * matches locationId on any path. Group matches only Group paths, and Subgroup only Subgroup
     * paths. GroupAndSubgroups matches a Group's id or a Subgroup's parent groupId.
     */
    private fun List<DeviceModel>.filter(filter: DeviceFilter): List<DeviceModel> =
        when (filter) {
            DeviceFilter.All -> this
            else -> this.filter { device ->
                when (filter) {
                    // Not reached, since All returns earlier; the branch keeps the when
                    // exhaustive.
                    DeviceFilter.All -> true
                    is DeviceFilter.Ungrouped -> device.path is DevicePath.Ungrouped
                    is DeviceFilter.Location -> device.path.locationId == filter.locationId
                    is DeviceFilter.Group -> when (val path = device.path) {
                        is DevicePath.Group -> path.groupId == filter.groupId
                        else -> false
                    }
                    is DeviceFilter.Subgroup -> (device.path as? DevicePath.Subgroup)?.subgroupId == filter.subgroupId
                    is DeviceFilter.GroupAndSubgroups -> when (val path = device.path) {
                        is DevicePath.Group -> path.groupId == filter.groupId
                        is DevicePath.Subgroup -> path.subgroupId.groupId == filter.groupId
                        else -> false
                    }
                }
            }
        }
}
