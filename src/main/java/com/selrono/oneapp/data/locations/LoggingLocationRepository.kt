/*
 * Wraps another LocationRepository and adds Timber debug logging around each call, without
 * changing any argument or return value. Each call writes its arguments to the log and then
 * forwards them to the injected delegate. For a suspend call it also logs the delegate's Result
 * once that call returns. For a Flow it passes the delegate's flow through the project's log
 * extension, tagged with the method name. The only state is the delegate reference, so the methods
 * need no particular call order.
 */
package com.selrono.oneapp.data.locations

import com.github.michaelbull.result.Result
import com.selrono.oneapp.data.di.Routing
import com.selrono.oneapp.data.extensions.log
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.locations.Location
import com.selrono.oneapp.domain.locations.LocationRepository
import com.selrono.oneapp.domain.locations.LocationShare
import com.selrono.oneapp.domain.locations.Permissions
import com.selrono.oneapp.domain.users.LocationUser
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import timber.log.Timber

class LoggingLocationRepository @Inject constructor(
    @Routing private val locationRepository: LocationRepository
) : LocationRepository {
    /**
     * The first debug line is written when observeAll is called, not when the returned flow is
     * collected, so a flow that is requested but never collected still leaves this entry.
     */
    override fun observeAll(): Flow<List<Location>> {
        Timber.d("observeAll")

        return locationRepository
            .observeAll()
            .log("LoggingLocationRepository: observeAll")
    }

    override fun observe(locationId: String): Flow<Location> {
        Timber.d("observe: locationId = $locationId")

        return locationRepository
            .observe(locationId)
            .log("LoggingLocationRepository: observe")
    }

    override fun observePermissions(locationId: String, userId: String): Flow<Permissions> {
        Timber.d("observePermissions: locationId = $locationId, userId = $userId")

        return locationRepository
            .observePermissions(locationId, userId)
            .log("LoggingLocationRepository: observePermissions")
    }

    /**
     * The Result comes back exactly as the delegate produced it, so an Err is logged through its
     * string form and returned without being mapped or retried.
     */
    override suspend fun fetchAll(): Result<List<Location>, OneAppError> {
        Timber.d("fetchAll")

        // The delegate is awaited before the second log line, so the call and its outcome appear
        // as two separate entries; other coroutines' logs may fall between them.
        val result = locationRepository.fetchAll()
        Timber.d("fetchAll: $result")
        return result
    }

    override suspend fun fetch(locationId: String): Result<Location, OneAppError> {
        Timber.d("fetch: locationId = $locationId")

        val result = locationRepository.fetch(locationId)
        Timber.d("fetch: $result")
        return result
    }

    /**
     * Both the entered name and the created Location appear in the log, the second through the
     * Result's string form.
     */
    override suspend fun create(name: String): Result<Location, OneAppError> {
        Timber.d("create: name = $name")

        val result = locationRepository.create(name)
        Timber.d("create = $result")
        return result
    }

    override suspend fun rename(locationId: String, name: String): Result<Unit, OneAppError> {
        Timber.d("rename: locationId = $locationId, name = $name")

        val result = locationRepository.rename(locationId, name)
        Timber.d("rename: $result")
        return result
    }

    override suspend fun delete(locationId: String): Result<Unit, OneAppError> {
        Timber.d("delete: locationId = $locationId")

        val result = locationRepository.delete(locationId)
        Timber.d("delete: locationId = $locationId")
        return result
    }

    /**
     * Unlike observeAll, this override is a suspend function, so the caller must be in a coroutine
     * even though it only obtains a flow and suspends only inside the delegate.
     */
    override suspend fun observeUsers(locationId: String): Flow<List<LocationUser>> {
        Timber.d("observeUsers: locationId = $locationId")

        return locationRepository
            .observeUsers(locationId)
            .log("LoggingLocationRepository: observeUsers")
    }

    /**
     * The flow's element type is nullable, so null values from the delegate pass through the log
     * extension unchanged.
     */
    override suspend fun observeUser(locationId: String, userId: String): Flow<LocationUser?> {
        Timber.d("observeUser: locationid = $locationId, userId = $userId")

        return locationRepository
            .observeUser(locationId, userId)
            .log("LoggingLocationRepository: observeUser")
    }

    override fun observeAllLocationShares(userId: String): Flow<List<LocationShare>> {
        Timber.d("observeAllLocationShares: userId = $userId")

        return locationRepository
            .observeAllLocationShares(userId)
            .log("LoggingLocationRepository: observeAllLocationShares")
    }

    override suspend fun fetchAllLocationShares(userId: String): Result<List<LocationShare>, OneAppError> {
        Timber.d("fetchAllLocationShares: userId = $userId")

        val result = locationRepository.fetchAllLocationShares(userId)
        Timber.d("fetchAllLocationShares: $result")
        return result
    }

    /**
     * The email argument goes into the debug log as written, together with the locationId.
     */
    override suspend fun addGuest(locationId: String, email: String): Result<Unit, OneAppError> {
        Timber.d("addGuest: locationId = $locationId, email = $email")

        val result = locationRepository.addGuest(locationId, email)
        Timber.d("addGuest: $result")
        return result
    }

    override suspend fun removeGuest(locationId: String, userId: String): Result<Unit, OneAppError> {
        Timber.d("removeGuest: locationId = $locationId, userId  $userId")

        val result = locationRepository.removeGuest(locationId, userId)
        Timber.d("removeGuest: $result")
        return result
    }

    /**
     * Accepting and declining share the same shape: log the id, await the delegate, log the
     * Result, return it.
     */
    override suspend fun acceptInvitation(locationId: String): Result<Unit, OneAppError> {
        Timber.d("acceptInvitation: locationId = $locationId")

        val result = locationRepository.acceptInvitation(locationId)
        Timber.d("acceptInvitation: $result")
        return result
    }

    override suspend fun declineInvitation(locationId: String): Result<Unit, OneAppError> {
        Timber.d("declineInvitation: locationId = $locationId")

        val result = locationRepository.declineInvitation(locationId)
        Timber.d("declineInvitation $result")
        return result
    }

    /**
     * Same pattern as the other observe methods: log the locationId now, then return the
     * delegate's Boolean flow passed through the log extension.
     */
    override fun observeOutOfHome(locationId: String): Flow<Boolean> {
        Timber.d("observeOutOfHome: locationId = $locationId")

        return locationRepository
            .observeOutOfHome(locationId)
            .log("LoggingLocationRepository: observeOutOfHome")
    }
}
