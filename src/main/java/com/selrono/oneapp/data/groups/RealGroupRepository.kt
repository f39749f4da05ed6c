/*
 * Implements GroupRepository by forwarding every call to a GEGroupDataSource and returning its
 * flows and Results as they are. Only observeAll adds filtering, and create reorders its
 * arguments.
 */
package com.selrono.oneapp.data.groups

import com.github.michaelbull.result.Result
import com.selrono.oneapp.data.groups.ge.GEGroupDataSource
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.groups.Group
import com.selrono.oneapp.domain.groups.GroupRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

class RealGroupRepository @Inject constructor(private val geGroupDataSource: GEGroupDataSource): GroupRepository {

    override fun observeAll(locationId: String, roomId: String): Flow<List<Group>> {
        // distinctUntilChanged compares each list with the previous one by equals, so if the
        // source emits [A, B] twice in a row, collectors get it once; single-group observe is not
        // filtered.
        return geGroupDataSource.observeAll(locationId, roomId).distinctUntilChanged()
    }

    override fun observe(locationId: String, roomId: String, groupId: String): Flow<Group> {
        return geGroupDataSource.observe(locationId, roomId, groupId)
    }

    override suspend fun fetchAll(locationId: String, roomId: String): Result<List<Group>, OneAppError> {
        return geGroupDataSource.fetchAll(locationId, roomId)
    }

    override suspend fun fetch(locationId: String, roomId: String, groupId: String): Result<Group, OneAppError> {
        return geGroupDataSource.fetch(locationId, roomId, groupId)
    }

    override suspend fun create(name: String, locationId: String, roomId: String): Result<Group, OneAppError> {
        // The data source takes name last, so name moves from first to third place; passing the
        // arguments straight through would use roomId as the group name.
        return geGroupDataSource.create(locationId, roomId, name)
    }

    override suspend fun delete(locationId: String, roomId: String, groupId: String): Result<Unit, OneAppError> {
        return geGroupDataSource.delete(locationId, roomId, groupId)
    }

    override suspend fun rename(name: String, locationId: String, roomId: String, groupId: String): Result<Group, OneAppError> {
        return geGroupDataSource.rename(name, locationId, roomId, groupId)
    }
}
