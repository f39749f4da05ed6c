/*
 * Checks RoutingRoomRepository, which is built over two in-memory NamedRooms repositories and a
 * DemoRepositoryImpl acting as the router. One-shot calls must reach whichever repository the demo
 * mode names when the call is made, while observeAll must move from the real flow to the demo flow
 * during a collection that is already running. Each repository is seeded with one room carrying
 * its own name, so the rooms that come back show which repository answered.
 */
package com.selrono.oneapp.data.rooms

import android.app.Application
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.selrono.oneapp.data.demo.DemoRepositoryImpl
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.rooms.Room
import com.selrono.oneapp.domain.rooms.RoomRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Calls go to the demo or the real repository as the demo mode says. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoutingRoomRepositoryTest {

    /** A repository holding one room whose name tells which repository answered. */
    private class NamedRooms(name: String) : RoomRepository {
        /**
         * The flow is shared state: fetchAll and fetch read its value, create writes to it, and
         * observeAll hands out the flow itself, so collectors see each change.
         */
        val rooms = MutableStateFlow(listOf(Room("1", name)))
        override suspend fun fetchAll(locationId: String): Result<List<Room>, OneAppError> = Ok(rooms.value)
        override suspend fun fetch(locationId: String, roomId: String): Result<Room, OneAppError> = Ok(rooms.value.first())
        /**
         * The new id is the list size plus one, so the seeded list of one gives "2". Appending to
         * the value keeps the room for later reads.
         */
        override suspend fun create(name: String, locationId: String): Result<Room, OneAppError> =
            Ok(Room("${rooms.value.size + 1}", name)).also { rooms.value = rooms.value + it.value }
        override suspend fun rename(name: String, roomId: String, locationId: String): Result<Room, OneAppError> = TODO()
        override suspend fun delete(roomId: String, locationId: String): Result<Unit, OneAppError> = TODO()
        override fun observeAll(locationId: String): Flow<List<Room>> = rooms
        override fun observe(locationId: String, roomId: String): Flow<Room> = TODO()
    }

    private val real = NamedRooms("real")
    private val demo = NamedRooms("demo")
    /**
     * JUnit makes a new instance for each test, so each test starts with a fresh router and fresh
     * rooms.
     */
    private val router = DemoRepositoryImpl()
    private val repository = RoutingRoomRepository(real = real, demo = demo, router = router)

    @Test
    fun oneShotCallsGoToTheSourceOfTheCurrentMode() = runBlocking {
        // No mode has been set yet, so the first call is expected to be answered by the real
        // repository.
        assertEquals(Ok(listOf(Room("1", "real"))), repository.fetchAll("location"))

        router.updateDemoMode(true)
        // Created after the switch, the room must land only in demo's list, beside demo's seeded
        // room, while real's list stays as it was.
        repository.create("kitchen", "location")

        assertEquals(listOf(Room("1", "demo"), Room("2", "kitchen")), demo.rooms.value)
        assertEquals(listOf(Room("1", "real")), real.rooms.value)
    }

    @Test
    fun observedRoomsFollowTheModeWhileCollected() = runBlocking {
        val seen = mutableListOf<List<Room>>()
        // The collector runs as a child of runBlocking on the same thread, so it only gets to run
        // when the loops below yield.
        val collection = launch { repository.observeAll("location").collect { seen.add(it) } }
        // Both waits are bounded to five seconds, so a missing emission fails the test instead of
        // hanging it.
        withTimeout(5_000) {
            // The mode changes only after the first list has arrived, so that list comes from the
            // real repository.
            while (seen.isEmpty()) yield()
            router.updateDemoMode(true)
            while (seen.size < 2) yield()
        }
        // The collection of a StateFlow never ends on its own, and runBlocking would wait for this
        // child without the cancel.
        collection.cancel()

        assertEquals(listOf(listOf(Room("1", "real")), listOf(Room("1", "demo"))), seen)
    }
}
