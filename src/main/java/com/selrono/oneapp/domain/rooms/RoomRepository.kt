/*
 * Declares location-scoped room access. Suspend calls return a Result holding a room, a list of
 * rooms or Unit, and observe calls return Flows.
 */
package com.selrono.oneapp.domain.rooms

import com.github.michaelbull.result.Result
import com.selrono.oneapp.domain.OneAppError
import kotlinx.coroutines.flow.Flow

interface RoomRepository {
    suspend fun fetchAll(locationId: String): Result<List<Room>, OneAppError>
    suspend fun fetch(locationId: String, roomId: String): Result<Room, OneAppError>
    suspend fun create(name: String, locationId: String): Result<Room, OneAppError>
    /**
     * All three parameters are Strings, so callers must keep the order name, roomId, locationId.
     * Swapping them would still compile.
     */
    suspend fun rename(name: String, roomId: String, locationId: String): Result<Room, OneAppError>
    suspend fun delete(roomId: String, locationId: String): Result<Unit, OneAppError>
    fun observeAll(locationId: String): Flow<List<Room>>
    fun observe(locationId: String, roomId: String): Flow<Room>
}
