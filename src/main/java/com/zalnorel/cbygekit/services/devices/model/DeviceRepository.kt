/*
 * Answers device queries on top of the generic base repository: by location, by location plus mesh
 * address, or by a DeviceFilter, either once through getAll or continuously by mapping each list
 * that observeAll emits. Filtering happens in memory in a private list extension. Deletion updates
 * the shared cache and the DAO under the base class's lock.
 */
package com.zalnorel.cbygekit.services.devices.model

import com.zalnorel.cbygekit.foundation.Repository
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.DeviceFilter
import com.zalnorel.cbygekit.services.locations.LocationId

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.withLock

/**
 * 设备数据仓储
 */
class DeviceRepository(
    private val dao: DeviceDao,
    dispatcher: CoroutineDispatcher = Dispatchers.IO
) : Repository<DeviceId, DeviceModel>(dao, dispatcher) {

    /**
     * 获取指定位置的设备
     */
    suspend fun getForLocation(id: LocationId, dispatcher: CoroutineDispatcher = this.dispatcher): List<DeviceModel> {
        // Passes the location predicate to the base get, using the repository's own dispatcher
        // unless the caller supplies another.
        return get(dispatcher) { it.path.locationId == id }
    }

    /**
     * 获取符合过滤条件的设备
     */
    suspend fun get(filter: DeviceFilter): List<DeviceModel> {
        return getAll().filter(filter)
    }

    /**
     * 观察符合过滤条件的设备
     */
    fun observe(filter: DeviceFilter): Flow<List<DeviceModel>> {
        // Each emitted list is filtered again, so subscribers see the matching devices every time
        // the underlying list changes.
        return observeAll().map { it.filter(filter) }
    }

    /**
     * 根据位置和 meshAddress 获取设备
     */
    suspend fun get(locationId: LocationId, meshAddress: MeshAddress) : DeviceModel? {
        // meshAddress on the model is nullable, so a device without a mesh address never matches
        // the non-null address given here.
        return find { it.path.locationId == locationId && it.meshAddress == meshAddress }
    }

    /**
     * Deletes a [DeviceModel] entry from the database.
     *
     * This function deletes a device entry from the database and updates the internal cache accordingly.
     *
     * @param deviceId The unique identifier of the device to be deleted.
     */
    suspend fun delete(deviceId: DeviceId) {
        // The cache entry is removed before the DAO call, and holding the lock keeps both steps
        // together against other code that uses the same lock.
        lock.withLock {
            cache.setState { remove(deviceId) }
            dao.deleteById(deviceId)
        }
    }
}

/**
 * 过滤设备
 */
private fun List<DeviceModel>.filter(filter: DeviceFilter): List<DeviceModel> {
    // For All, the same list instance is returned without iterating it.
    if (filter == DeviceFilter.All) return this
    // Group filtering needs a Group path. GroupAndSubgroups also accepts Subgroup paths whose
    // subgroupId belongs to that group. Subgroup uses a safe cast, so other path kinds compare
    // null against the filter's id.
    return this.filter {
        return@filter when (filter) {
            // This branch is unreachable after the early return. The when has no else and is used
            // as a value, though, so every case must be listed.
            DeviceFilter.All -> true
            is DeviceFilter.Ungrouped -> it.path is DevicePath.Ungrouped
            is DeviceFilter.Location -> it.path.locationId == filter.locationId
            is DeviceFilter.Group -> it.path is DevicePath.Group && it.path.groupId == filter.groupId
            is DeviceFilter.GroupAndSubgroups -> {
                // 属于该组本身或其任一子组
                it.path is DevicePath.Group && it.path.groupId == filter.groupId
                        || it.path is DevicePath.Subgroup && it.path.subgroupId.groupId == filter.groupId
            }
            is DeviceFilter.Subgroup -> (it.path as? DevicePath.Subgroup)?.subgroupId == filter.subgroupId
        }
    }
}
