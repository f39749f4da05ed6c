/*
 * Routes every LocationRepository call to either the demo or the real implementation, leaving the
 * choice of source to the injected DemoRepository router. Non-suspending members that return a
 * Flow pass their call through router.switchSource, while suspending members pass theirs through
 * router.getSource. In both cases the arguments are forwarded unchanged to the repository the
 * router supplies. The class keeps no state of its own beyond its three injected dependencies.
 */
package com.selrono.oneapp.data.locations

import com.github.michaelbull.result.Result
import com.selrono.oneapp.data.di.Demo
import com.selrono.oneapp.data.di.Real
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.demo.DemoRepository
import com.selrono.oneapp.domain.locations.Location
import com.selrono.oneapp.domain.locations.LocationRepository
import com.selrono.oneapp.domain.locations.LocationShare
import com.selrono.oneapp.domain.locations.Permissions
import com.selrono.oneapp.domain.users.LocationUser
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Delegates every call to either the demo or the real repository, as chosen by [router].
 */
class RoutingLocationRepository @Inject constructor(
    @Real private val real: LocationRepository,
    @Demo private val demo: LocationRepository,
    private val router: DemoRepository
) : LocationRepository {
    /**
     * Non-suspending Flow members go through switchSource with demo passed before real; observe,
     * observePermissions, observeAllLocationShares and observeOutOfHome follow the same pattern.
     */
    override fun observeAll(): Flow<List<Location>> = router.switchSource(demo, real) {
        // Resolves against the repository the router supplies as the block's receiver, so the call
        // reaches demo or real rather than this class again.
        observeAll()
    }

    override fun observe(locationId: String): Flow<Location> = router.switchSource(demo, real) {
        observe(locationId)
    }

    override fun observePermissions(locationId: String, userId: String): Flow<Permissions> =
        router.switchSource(demo, real) {
            observePermissions(locationId, userId)
        }

    /**
     * Suspending one-shot calls go through getSource, and the Result, including any OneAppError,
     * comes back from the chosen repository without being inspected here.
     */
    override suspend fun fetchAll(): Result<List<Location>, OneAppError> = router.getSource(demo, real) {
        fetchAll()
    }

    override suspend fun fetch(locationId: String): Result<Location, OneAppError> =
        router.getSource(demo, real) {
            fetch(locationId)
        }

    override suspend fun create(name: String): Result<Location, OneAppError> = router.getSource(demo, real) {
        create(name)
    }

    override suspend fun rename(locationId: String, name: String): Result<Unit, OneAppError> =
        router.getSource(demo, real) {
            rename(locationId, name)
        }

    override suspend fun delete(locationId: String): Result<Unit, OneAppError> =
        router.getSource(demo, real) {
            delete(locationId)
        }

    override fun observeAllLocationShares(userId: String): Flow<List<LocationShare>> = router.switchSource(demo, real) {
        observeAllLocationShares(userId)
    }

    /**
     * Although it returns a Flow, this member is suspend and is routed through getSource rather
     * than switchSource, as is observeUser below.
     */
    override suspend fun observeUsers(locationId: String): Flow<List<LocationUser>> = router.getSource(demo, real) {
        observeUsers(locationId)
    }

    override suspend fun observeUser(locationId: String, userId: String): Flow<LocationUser?> =
        router.getSource(demo, real) {
            observeUser(locationId, userId)
        }

    override suspend fun fetchAllLocationShares(userId: String): Result<List<LocationShare>, OneAppError> =
        router.getSource(demo, real) {
            fetchAllLocationShares(userId)
        }

    override suspend fun addGuest(locationId: String, email: String): Result<Unit, OneAppError> =
        router.getSource(demo, real) {
            addGuest(locationId, email)
        }

    override suspend fun removeGuest(locationId: String, userId: String): Result<Unit, OneAppError> =
        router.getSource(demo, real) {
            removeGuest(locationId, userId)
        }

    override suspend fun acceptInvitation(locationId: String): Result<Unit, OneAppError> =
        router.getSource(demo, real) {
            acceptInvitation(locationId)
        }

    override suspend fun declineInvitation(locationId: String): Result<Unit, OneAppError> =
        router.getSource(demo, real) {
            declineInvitation(locationId)
        }

    /**
     * Routed through switchSource like the other non-suspending Flow members, with locationId
     * passed on unchanged.
     */
    override fun observeOutOfHome(locationId: String): Flow<Boolean> = router.switchSource(demo, real) {
        observeOutOfHome(locationId)
    }
}
