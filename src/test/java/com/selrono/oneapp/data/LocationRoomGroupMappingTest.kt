/*
 * Each test reads a real repository built by a TestGraph with no modules, so the repositories come
 * from their @Inject constructors and talk only to the answering proxies handed in below. The
 * proxies return flowOf lists built from the fixture fields, so each first() gets the one list
 * emitted, and the expected values can be traced by hand from those fields. Any SDK call the
 * proxies do not name throws UnsupportedOperationException and fails the test.
 */
package com.selrono.oneapp.data

import android.app.Application
import com.selrono.oneapp.data.groups.RealGroupRepository
import com.selrono.oneapp.data.locations.RealLocationRepository
import com.selrono.oneapp.data.rooms.RealRoomRepository
import com.selrono.oneapp.domain.groups.Group
import com.selrono.oneapp.domain.locations.Location
import com.selrono.oneapp.domain.locations.LocationShare
import com.selrono.oneapp.domain.locations.LocationShareAdmin
import com.selrono.oneapp.domain.locations.LocationShareState
import com.selrono.oneapp.domain.locations.UserRole
import com.selrono.oneapp.domain.rooms.Room
import com.zalnorel.cbygekit.foundation.permission.UserRole as GEUserRole
import com.zalnorel.cbygekit.services.devices.DeviceService
import com.zalnorel.cbygekit.services.groups.GroupId
import com.zalnorel.cbygekit.services.groups.GroupModel
import com.zalnorel.cbygekit.services.groups.GroupService
import com.zalnorel.cbygekit.services.groups.SubgroupModel
import com.zalnorel.cbygekit.services.locationShare.LocationShare as GELocationShare
import com.zalnorel.cbygekit.services.locationShare.LocationShareService
import com.zalnorel.cbygekit.services.locationShare.LocationShareState as GELocationShareState
import com.zalnorel.cbygekit.services.locations.LocationId
import com.zalnorel.cbygekit.services.locations.LocationModel
import com.zalnorel.cbygekit.services.locations.LocationService
import com.zalnorel.cbygekit.services.motionSensor.MotionSensorService
import java.time.Instant
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The SDK's locations, groups and subgroups reach the app as its locations, rooms and groups, with
 * the user's role and the location shares meant for the user.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocationRoomGroupMappingTest {
    /**
     * Ids 7 and 8 come back as the strings "7" and "8", and these two roles are the only roles in
     * the fixtures, read by the permission test for each location.
     */
    private val home = location(7, "Home", GEUserRole.ADMIN)
    private val cabin = location(8, "Cabin", GEUserRole.GUEST)
    /**
     * Both groups belong to home, the only location the group service answers with groups.
     */
    private val kitchen = GroupModel(1, home.id, "Kitchen", emptyList(), showOnHome = true, simpleMode = false)
    private val garage = GroupModel(2, home.id, "Garage", emptyList(), showOnHome = true, simpleMode = false)
    /**
     * The second argument, 1, is kitchen's id; observeAllSubgroups answers only for kitchen.id,
     * and the mapped group keeps "1" as its third value.
     */
    private val counter = SubgroupModel(3, 1, home.id, "Counter", emptyList(), showOnHome = true, simpleMode = false)

    private val ann = GELocationShare.User(42, "Ann", "ann@example.com")
    private val bob = GELocationShare.User(43, "Bob", "bob@example.com")
    /**
     * Traced for Ann (42): a is pending to her and kept, b is accepted and kept, c is rejected and
     * dropped, d is sent to Bob and dropped, leaving a then b in list order.
     */
    private val shares = listOf(
        share("a", GELocationShareState.PENDING, cabin, to = ann, from = bob),
        share("b", GELocationShareState.ACCEPT, home, to = ann, from = bob),
        share("c", GELocationShareState.REJECT, home, to = ann, from = bob),
        share("d", GELocationShareState.PENDING, home, to = bob, from = ann),
    )

    /**
     * Answers are keyed by method name and get the call's arguments; observeLocation compares
     * args[0] with each LocationId, so an argument of any other type matches nothing and single
     * throws.
     */
    private val graph = TestGraph(
        emptyList(), mapOf(
            LocationService::class.java to TestGraph.answering(
                LocationService::class, mapOf(
                    "observeLocations" to { _ -> flowOf(listOf(home, cabin)) },
                    "observeLocation" to { args -> flowOf(listOf(home, cabin).single { it.id == args[0] }) },
                )
            ),
            GroupService::class.java to TestGraph.answering(
                GroupService::class, mapOf(
                    "observeAllGroups" to { args -> flowOf(if (args[0] == home.id) listOf(kitchen, garage) else emptyList()) },
                    "observeAllSubgroups" to { args -> flowOf(if (args[0] == kitchen.id) listOf(counter) else emptyList()) },
                )
            ),
            LocationShareService::class.java to TestGraph.answering(LocationShareService::class, mapOf("observe" to { _ -> flowOf(shares) })),
            DeviceService::class.java to TestGraph.answering(DeviceService::class, emptyMap()),
            MotionSensorService::class.java to TestGraph.answering(MotionSensorService::class, emptyMap()),
        )
    )
    /**
     * Resolved once for each test instance; the later graph.get calls for the room and group
     * repositories are cached by the graph as well.
     */
    private val locations = graph.get(RealLocationRepository::class)

    private fun location(id: Int, name: String, role: GEUserRole) = LocationModel(
        LocationId(id), name, "mac$id", null, role, "product", null, null,
        switchIsAutoUpdate = false, firmwareVersion = 0, online = true, serialNumber = null
    )

    /**
     * The share code fills both of the first two fields, and only the location's id value and name
     * go into the share's location.
     */
    private fun share(code: String, state: GELocationShareState, at: LocationModel, to: GELocationShare.User, from: GELocationShare.User) =
        GELocationShare(code, code, state, GELocationShare.Location(at.id.value, at.name), to, from, Instant.EPOCH, Instant.EPOCH)

    @Test
    fun locationsHoldTheirRoomsAndRoomsTheirGroups() = runBlocking {
        assertEquals(listOf(Location("7", "Home"), Location("8", "Cabin")), locations.observeAll().first())
        assertEquals(listOf(Room("1", "Kitchen"), Room("2", "Garage")), graph.get(RealRoomRepository::class).observeAll("7").first())
        // Cabin's LocationId differs from home's, so observeAllGroups answers an empty list and
        // cabin has no rooms.
        assertEquals(emptyList<Room>(), graph.get(RealRoomRepository::class).observeAll("8").first())
        assertEquals(listOf(Group("3", "Counter", "1")), graph.get(RealGroupRepository::class).observeAll("7", "1").first())
    }

    @Test
    fun theUsersRoleAndSharesComeFromTheLocationsAndTheShareList() = runBlocking {
        // ADMIN on location 7 becomes Admin and GUEST on location 8 becomes Guest.
        assertEquals(UserRole.Admin, locations.observePermissions("7", "42").first().role)
        assertEquals(UserRole.Guest, locations.observePermissions("8", "42").first().role)

        // Only the shares sent to the user that wait for an answer or were accepted, from whoever sent them.
        val bobAsAdmin = LocationShareAdmin("43", "bob@example.com", "Bob")
        // LocationShareAdmin takes id, email, then name, while the SDK's User takes id, name, then
        // email, so Bob's name and email swap places here.
        assertEquals(
            listOf(
                LocationShare(Location("8", "Cabin"), bobAsAdmin, LocationShareState.PENDING),
                LocationShare(Location("7", "Home"), bobAsAdmin, LocationShareState.ACCEPTED),
            ),
            locations.observeAllLocationShares("42").first()
        )
    }
}
