/*
 * Wraps another RoomRepository, injected under the Routing qualifier, and forwards every call to
 * it while writing debug logs through Timber. Each method first logs its arguments. The suspend
 * methods then also log the Result that comes back. The two flow methods instead pass the
 * delegate's flow through the log extension with a per-method tag. Arguments go to the delegate in
 * the same order they arrive, so this wrapper never changes what the delegate sees or returns.
 */
package com.selrono.oneapp.data.rooms

import com.github.michaelbull.result.Result
import com.selrono.oneapp.data.di.Routing
import com.selrono.oneapp.data.extensions.log
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.rooms.Room
import com.selrono.oneapp.domain.rooms.RoomRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import timber.log.Timber

class LoggingRoomRepository @Inject constructor(
    @Routing private val roomRepository: RoomRepository
) : RoomRepository {

    override fun observeAll(locationId: String): Flow<List<Room>> {
        // This line runs once each time the flow is requested, not each time the returned flow is
        // collected or emits.
        Timber.d("observeAll: locationId = $locationId")
        return roomRepository.observeAll(locationId).log("LoggingRoomRepository: observeAll")
    }

    override fun observe(locationId: String, roomId: String): Flow<Room> {
        Timber.d("observe: locationId = $locationId, roomId = $roomId")
        return roomRepository.observe(locationId, roomId).log("LoggingRoomRepository: observe")
    }

    override suspend fun fetchAll(locationId: String): Result<List<Room>, OneAppError> {
        Timber.d("fetchAll: locationId = $locationId")
        // Because also returns its receiver, both Ok and Err results from the delegate are logged
        // and then handed back unchanged, with no mapping or throwing.
        return roomRepository.fetchAll(locationId).also {
            Timber.d("fetchAll: $it")
        }
    }

    override suspend fun fetch(locationId: String, roomId: String): Result<Room, OneAppError> {
        Timber.d("fetch: locationId = $locationId, roomId = $roomId")
        return roomRepository.fetch(locationId, roomId).also {
            Timber.d("fetch: $it")
        }
    }

    override suspend fun create(name: String, locationId: String): Result<Room, OneAppError> {
        Timber.d("create: name = $name, locationId = $locationId")
        return roomRepository.create(name, locationId).also {
            Timber.d("create: $it")
        }
    }

    override suspend fun delete(roomId: String, locationId: String): Result<Unit, OneAppError>  {
        Timber.d("delete: roomId = $roomId, locationId = $locationId")
        return roomRepository.delete(roomId, locationId).also {
            Timber.d("delete: $it")
        }
    }

    override suspend fun rename(name: String, roomId: String, locationId: String): Result<Room, OneAppError> {
        Timber.d("rename: name = $name, roomId = $roomId, locationId = $locationId")
        return roomRepository.rename(name, roomId, locationId).also {
            Timber.d("rename: $it")
        }
    }
}
