/*
 * Implements RoomRepository by delegating every operation to one of two injected RoomRepository
 * instances, qualified Demo and Real, and leaves the choice between them to DemoRepository. Each
 * method gives the router both repositories, demo first, plus a block that repeats the same call
 * with the same arguments. Flow-returning observers go through switchSource and suspend calls
 * through getSource. The class keeps no state of its own.
 */
package com.selrono.oneapp.data.rooms

import com.selrono.oneapp.data.di.Demo
import com.selrono.oneapp.data.di.Real
import com.selrono.oneapp.domain.demo.DemoRepository
import com.selrono.oneapp.domain.rooms.Room
import com.selrono.oneapp.domain.rooms.RoomRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class RoutingRoomRepository @Inject constructor(
    @Real private val real: RoomRepository,
    @Demo private val demo: RoomRepository,
    private val router: DemoRepository
) : RoomRepository {

    /**
     * Returns the router's Flow directly, so which repository's stream it carries is decided
     * inside switchSource.
     */
    override fun observeAll(locationId: String): Flow<List<Room>> =
        router.switchSource(demo, real) { observeAll(locationId) }

    override fun observe(locationId: String, roomId: String): Flow<Room> =
        router.switchSource(demo, real) { observe(locationId, roomId) }

    /**
     * The suspend reads and the writes below all resolve through getSource, and their return types
     * are inferred from its result.
     */
    override suspend fun fetchAll(locationId: String) =
        router.getSource(demo, real) { fetchAll(locationId) }

    override suspend fun fetch(locationId: String, roomId: String) =
        router.getSource(demo, real) { fetch(locationId, roomId) }

    override suspend fun create(name: String, locationId: String) =
        router.getSource(demo, real) { create(name, locationId) }

    override suspend fun rename(name: String, roomId: String, locationId: String) =
        router.getSource(demo, real) { rename(name, roomId, locationId) }

    override suspend fun delete(roomId: String, locationId: String) =
        router.getSource(demo, real) { delete(roomId, locationId) }
}
