/*
 * Forwards group data calls to one of two injected repositories. The two Flow observers go through
 * the router's switchSource and the five suspend calls through getSource. Each call hands the
 * router the demo and real repositories, in that order, plus a lambda that calls the same method
 * with the arguments unchanged. No state is held beyond the three injected collaborators, so which
 * backend answers is left to the router.
 */
package com.selrono.oneapp.data.groups

import com.github.michaelbull.result.Result
import com.selrono.oneapp.data.di.Demo
import com.selrono.oneapp.data.di.Real
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.demo.DemoRepository
import com.selrono.oneapp.domain.groups.Group
import com.selrono.oneapp.domain.groups.GroupRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Delegates every call to either the demo or the real repository, as selected by [router].
 */
class RoutingGroupRepository @Inject constructor(
    @Real private val real: GroupRepository,
    @Demo private val demo: GroupRepository,
    private val router: DemoRepository
) : GroupRepository {

    /**
     * Returns the Flow that switchSource produces from the lambda, so the router decides which
     * repository the observation runs against.
     */
    override fun observeAll(locationId: String, roomId: String): Flow<List<Group>> {
        return router.switchSource(demo, real) {
            it.observeAll(locationId, roomId)
        }
    }

    override fun observe(locationId: String, roomId: String, groupId: String): Flow<Group> {
        return router.switchSource(demo, real) {
            it.observe(locationId, roomId, groupId)
        }
    }

    /**
     * Results come back from the chosen repository as OneAppError values; nothing is caught or
     * thrown here.
     */
    override suspend fun fetchAll(locationId: String, roomId: String): Result<List<Group>, OneAppError> {
        return router.getSource(demo, real) {
            it.fetchAll(locationId, roomId)
        }
    }

    override suspend fun fetch(locationId: String, roomId: String, groupId: String): Result<Group, OneAppError> {
        return router.getSource(demo, real) {
            it.fetch(locationId, roomId, groupId)
        }
    }

    override suspend fun create(name: String, locationId: String, roomId: String): Result<Group, OneAppError> {
        return router.getSource(demo, real) {
            it.create(name, locationId, roomId)
        }
    }

    override suspend fun delete(locationId: String, roomId: String, groupId: String): Result<Unit, OneAppError> {
        return router.getSource(demo, real) {
            it.delete(locationId, roomId, groupId)
        }
    }

    /**
     * The name comes first here, as in create, while fetch and delete start with locationId.
     */
    override suspend fun rename(name: String, locationId: String, roomId: String, groupId: String): Result<Group, OneAppError> {
        return router.getSource(demo, real) {
            it.rename(name, locationId, roomId, groupId)
        }
    }
}
