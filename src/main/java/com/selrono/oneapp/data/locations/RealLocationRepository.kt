/*
 * Implements the domain LocationRepository by forwarding every call to the GE location data
 * source, so values, errors and flow timing come straight from that source. Observing methods hand
 * back flows that callers collect. One-shot operations are suspend functions returning a Result
 * whose error side is OneAppError. No state is kept here beyond the injected sources, so calls may
 * come in any order.
 */
package com.selrono.oneapp.data.locations

import com.github.michaelbull.result.Result
import com.selrono.oneapp.data.locations.ge.GELocationDataSource
import com.selrono.oneapp.data.locations.savant.SavantLocationDataSource
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.locations.Location
import com.selrono.oneapp.domain.locations.LocationRepository
import com.selrono.oneapp.domain.locations.LocationShare
import com.selrono.oneapp.domain.locations.Permissions
import com.selrono.oneapp.domain.users.LocationUser
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Built by the injector with both data sources supplied; none are created here.
 */
class RealLocationRepository @Inject constructor(
    private val geDataSource: GELocationDataSource,
    private val savantDataSource: SavantLocationDataSource
) : LocationRepository {
    override fun observeAll(): Flow<List<Location>> {
        // distinctUntilChanged drops an emission equal, by equals, to the one just before it, so
        // if the source emits the same list twice in a row, collectors see it once; the other
        // flows here get no such filtering.
        return geDataSource.observeAll().distinctUntilChanged()
    }

    override fun observe(locationId: String): Flow<Location> {
        return geDataSource.observe(locationId)
    }

    override fun observePermissions(locationId: String, userId: String): Flow<Permissions> {
        return geDataSource.observePermissions(locationId)
    }

    override suspend fun fetchAll(): Result<List<Location>, OneAppError> {
        return geDataSource.fetchAll()
    }

    override suspend fun fetch(locationId: String): Result<Location, OneAppError> {
        return geDataSource.fetch(locationId)
    }

    /**
     * On success the new Location comes back in the Ok value, so callers need not fetch it again.
     */
    override suspend fun create(name: String): Result<Location, OneAppError> {
        return geDataSource.create(name)
    }

    override suspend fun rename(locationId: String, name: String): Result<Unit, OneAppError> {
        return geDataSource.rename(locationId, name)
    }

    override suspend fun delete(locationId: String): Result<Unit, OneAppError> {
        return geDataSource.delete(locationId)
    }

    override fun observeAllLocationShares(userId: String): Flow<List<LocationShare>> {
        return geDataSource.observeAllLocationShares(userId)
    }

    /**
     * Declared suspend though it only returns a flow, so obtaining the flow already needs a
     * coroutine; data arrives only when it is collected.
     */
    override suspend fun observeUsers(locationId: String): Flow<List<LocationUser>> {
        return  geDataSource.observeUsers(locationId)
    }

    /**
     * The element type allows null, so collectors must handle a missing user.
     */
    override suspend fun observeUser(locationId: String, userId: String): Flow<LocationUser?>  {
        return  geDataSource.observeUser(locationId, userId)
    }

    override suspend fun fetchAllLocationShares(userId: String): Result<List<LocationShare>, OneAppError> {
        return geDataSource.fetchAllLocationShares(userId)
    }

    override suspend fun addGuest(locationId: String, email: String): Result<Unit, OneAppError> {
        return geDataSource.addGuest(locationId, email)
    }

    override suspend fun removeGuest(locationId: String, userId: String): Result<Unit, OneAppError> {
        return geDataSource.removeGuest(locationId, userId)
    }

    override suspend fun acceptInvitation(locationId: String): Result<Unit, OneAppError> {
        return geDataSource.acceptInvitation(locationId)
    }

    override suspend fun declineInvitation(locationId: String): Result<Unit, OneAppError> {
        return geDataSource.declineInvitation(locationId)
    }

    override fun observeOutOfHome(locationId: String): Flow<Boolean> {
        return geDataSource.observeOutOfHome(locationId)
    }

}
