/*
 * Holds an in-memory demo of locations, their users and pending location shares in three
 * MutableStateFlows seeded from DemoData. Observers therefore see every change the mutating
 * methods make. The observe methods map these flows, and a lookup that misses throws inside the
 * flow, so the error reaches the collector. Fetch and mutation methods return Result values
 * instead. Mutations assign a new list or a copied HashMap rather than editing in place, so each
 * StateFlow gets a different value and emits. Accepting an invitation moves a share's location
 * into the locations flow.
 */
package com.selrono.oneapp.data.locations

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.selrono.oneapp.common.extensions.updateItems
import com.selrono.oneapp.data.demo.DemoData
import com.selrono.oneapp.domain.LocationNotFound
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.PermissionsNotFound
import com.selrono.oneapp.domain.UserNotFound
import com.selrono.oneapp.domain.locations.Location
import com.selrono.oneapp.domain.locations.LocationRepository
import com.selrono.oneapp.domain.locations.LocationShare
import com.selrono.oneapp.domain.locations.Permissions
import com.selrono.oneapp.domain.users.LocationUser
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.random.Random
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import java.util.UUID

/**
 * Singleton scope gives one instance per injector, so every injected user shares the same demo
 * state.
 */
@Singleton
class DemoLocationRepository @Inject constructor() : LocationRepository {
    private val demoLocations = MutableStateFlow(DemoData.Locations.DEMO_LOCATIONS)
    private val demoLocationsUsers = MutableStateFlow(DemoData.LocationUsers.DEMO_LOCATION_USERS)
    private val demoLocationShares = MutableStateFlow(DemoData.LocationShares.DEMO_LOCATION_SHARES)

    override fun observeAll(): Flow<List<Location>> = demoLocations
    /**
     * first throws NoSuchElementException to the collector when no location has the id, for
     * example after delete removed it.
     */
    override fun observe(locationId: String): Flow<Location> = demoLocations.map { locations -> locations.first { it.id == locationId } }

    /**
     * Both misses surface as PermissionsNotFound during collection: the location has no entry in
     * the map, or the user is not in that location's list.
     */
    override fun observePermissions(locationId: String, userId: String): Flow<Permissions> = demoLocationsUsers
        .map { permissions ->
            if (permissions.containsKey(locationId)) permissions.get(locationId)!!
            else throw PermissionsNotFound()
        }
        .map { locationUsers -> locationUsers.firstOrNull { it.id == userId } ?: throw PermissionsNotFound() }
        .map { it.permissions }

    override suspend fun fetchAll() = Ok(demoLocations.value)
    override suspend fun fetch(locationId: String) = demoLocations.value.find { it.id == locationId }?.let { Ok(it) } ?: Err(LocationNotFound())

    override suspend fun create(name: String): Result<Location, OneAppError> {
        // Waits between 250 and 999 ms, since nextLong excludes its upper bound.
        delay(Random.nextLong(250, 1000))
        val location = Location(UUID.randomUUID().toString(), name)
        // A new location starts with LOCATION_USER_1 as its only user.
        val locationUsers = listOf(DemoData.LocationUsers.LOCATION_USER_1)
        demoLocations.value += location
        // Copying into a new HashMap and adding the key gives a map unequal to the old one, so the
        // StateFlow emits.
        demoLocationsUsers.value = HashMap(demoLocationsUsers.value).apply {
            put(location.id, locationUsers)
        }
        return Ok(location)
    }

    override suspend fun rename(locationId: String, name: String): Result<Unit, OneAppError> {
        delay(Random.nextLong(250, 1000))
        demoLocations.value = demoLocations.value.updateItems(
            predicate = { it.id == locationId },
            transform = { it.copy(name = name) }
        )
        return Ok(Unit)
    }

    override suspend fun delete(locationId: String): Result<Unit, OneAppError> {
        // An unknown id leaves the list unchanged and still returns Ok; the location's entry in
        // the users map is kept.
        demoLocations.value = demoLocations.value.filterNot { it.id == locationId }
        return Ok(Unit)
    }

    override fun observeAllLocationShares(userId: String): Flow<List<LocationShare>> {
        // userId is not used, so every share is returned.
        return demoLocationShares
    }

    override suspend fun observeUsers(locationId: String): Flow<List<LocationUser>> {
        // The lookup runs per emission, so an unknown location throws LocationNotFound when
        // collected, not when this is called.
        return demoLocationsUsers.map { locationsUsers ->
            if (locationsUsers.containsKey(locationId)) locationsUsers[locationId]!!
            else throw LocationNotFound()
        }
    }

    override suspend fun observeUser(locationId: String, userId: String): Flow<LocationUser> {
        return observeUsers(locationId).map { locationUsers ->
            locationUsers.firstOrNull { it.id == userId } ?: throw UserNotFound()
        }
    }

    override suspend fun fetchAllLocationShares(userId: String): Result<List<LocationShare>, OneAppError> {
        return Ok(demoLocationShares.value)
    }

    override suspend fun addGuest(locationId: String, email: String): Result<Unit, OneAppError> {
        // Only waits; no state changes.
        delay(300)
        return Ok(Unit)
    }

    override suspend fun removeGuest(locationId: String, userId: String): Result<Unit, OneAppError> {
        delay(200)
        // Removing the demo user themself also removes the location from the list before the users
        // are filtered.
        if (userId == DemoData.Users.USER.id) {
            delete(locationId)
        }
        // This is null only when the map has no entry for locationId; removing a user who is
        // absent writes back an equal list and returns Ok.
        val locationUsers = demoLocationsUsers.value[locationId]?.filterNot { it.id == userId }

        return if (locationUsers != null) {
            demoLocationsUsers.value = HashMap(demoLocationsUsers.value).apply { put(locationId, locationUsers) }
            Ok(Unit)
        } else {
            Err(LocationNotFound())
        }
    }

    override suspend fun acceptInvitation(locationId: String): Result<Unit, OneAppError> {
        delay(200)
        // Only the first share for the location is taken. Accepting it removes that share and
        // appends its location.
        val share = demoLocationShares.value.firstOrNull { it.location.id == locationId }

        return if (share != null) {
            demoLocationShares.value -= share
            demoLocations.value += share.location
            Ok(Unit)
        } else {
            Err(LocationNotFound())
        }
    }

    override suspend fun declineInvitation(locationId: String): Result<Unit, OneAppError> {
        delay(200)
        val share = demoLocationShares.value.firstOrNull { it.location.id == locationId }

        return if (share != null) {
            demoLocationShares.value -= share
            Ok(Unit)
        } else {
            Err(LocationNotFound())
        }
    }

    override fun observeOutOfHome(locationId: String): Flow<Boolean> {
        // Computed once per call; the flow emits this single value and completes, true only for
        // LOCATION_3.
        val isOutOfHome = (locationId == DemoData.Locations.LOCATION_3.id)
        return flow {
            emit(isOutOfHome)
        }
    }
}
