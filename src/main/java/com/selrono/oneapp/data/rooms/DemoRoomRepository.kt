/*
 * Serves a fixed demo room list from memory as a RoomRepository, ignoring locationId everywhere.
 * One MutableStateFlow holds the list, and every write replaces its value with a new list, so
 * collectors of observeAll and observe see each change. Most calls suspend for an artificial delay
 * before answering.
 */
package com.selrono.oneapp.data.rooms

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.selrono.oneapp.common.extensions.updateItems
import com.selrono.oneapp.data.demo.DemoData
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.RoomNotFound
import com.selrono.oneapp.domain.rooms.Room
import com.selrono.oneapp.domain.rooms.RoomRepository
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.random.Random
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

@Singleton
public class DemoRoomRepository @Inject constructor() : RoomRepository {
    private val demoRooms = MutableStateFlow(DemoData.Rooms.DEMO_ROOMS)

    override fun observeAll(locationId: String): Flow<List<Room>> = demoRooms

    override fun observe(locationId: String, roomId: String): Flow<Room> {
        // A missing room is thrown inside the flow rather than returned as Err, so a collector
        // fails once its room is deleted.
        return demoRooms.map { rooms ->
            rooms.firstOrNull { it.id == roomId } ?: throw RoomNotFound()
        }
    }

    override suspend fun fetchAll(locationId: String): Result<List<Room>, OneAppError> {
        delay(200)
        return Ok(demoRooms.value)
    }

    override suspend fun fetch(locationId: String, roomId: String): Result<Room, OneAppError> {
        delay(200)
        val room = demoRooms.value.firstOrNull { it.id == roomId }
        return if (room != null) Ok(room) else Err(RoomNotFound())
    }

    override suspend fun create(name: String, locationId: String): Result<Room, OneAppError> {
        // The new room gets a random UUID id and is added without any delay.
        val room = Room(id = UUID.randomUUID().toString(), name = name)
        demoRooms.value = demoRooms.value + room
        return Ok(room)
    }

    override suspend fun delete(roomId: String, locationId: String): Result<Unit, OneAppError> {
        delay(200)
        // An unknown id leaves the list unchanged and still returns Ok.
        demoRooms.value = demoRooms.value.filter { it.id != roomId }
        return Ok(Unit)
    }

    override suspend fun rename(name: String, roomId: String, locationId: String): Result<Room, OneAppError> {
        // Waits between 250 and 999 ms, since the upper bound of nextLong is exclusive.
        delay(Random.nextLong(250L, 1000L))
        demoRooms.value = demoRooms.value.updateItems({ it.id == roomId }) { it.copy(name = name) }
        // The list is read again after the update, so an unknown id yields Err(RoomNotFound).
        val room = demoRooms.value.firstOrNull { it.id == roomId }
        return if (room != null) Ok(room) else Err(RoomNotFound())
    }
}
