/*
 * Implements RoomRepository by handing every operation straight to a GERoomDataSource, with no
 * caching or error mapping of its own. The data source takes locationId first, so create, delete
 * and rename reorder their arguments before forwarding. Only observeAll adds behaviour.
 */
package com.selrono.oneapp.data.rooms

import com.github.michaelbull.result.Result
import com.selrono.oneapp.data.rooms.ge.GERoomDataSource
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.rooms.Room
import com.selrono.oneapp.domain.rooms.RoomRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

class RealRoomRepository @Inject constructor(
    private val geDataSource: GERoomDataSource
) : RoomRepository {

    override fun observeAll(locationId: String): Flow<List<Room>> {
        // distinctUntilChanged drops a list that equals the previous one, so [A, B] emitted twice
        // in a row reaches collectors once.
        return geDataSource.observeAll(locationId).distinctUntilChanged()
    }

    override fun observe(locationId: String, roomId: String): Flow<Room> {
        return geDataSource.observe(locationId, roomId)
    }

    override suspend fun fetchAll(locationId: String): Result<List<Room>, OneAppError> {
        return geDataSource.fetchAll(locationId)
    }

    override suspend fun fetch(locationId: String, roomId: String): Result<Room, OneAppError> {
        return geDataSource.fetch(locationId, roomId)
    }

    override suspend fun create(name: String, locationId: String): Result<Room, OneAppError> {
        return geDataSource.create(locationId, name)
    }

    override suspend fun delete(roomId: String, locationId: String): Result<Unit, OneAppError>  {
        // The repository takes roomId first here, but the data source takes locationId first, so
        // the two are swapped.
        return geDataSource.delete(locationId, roomId)
    }

    override suspend fun rename(name: String, roomId: String, locationId: String): Result<Room, OneAppError> {
        return geDataSource.rename(locationId, roomId, name)
    }
}
