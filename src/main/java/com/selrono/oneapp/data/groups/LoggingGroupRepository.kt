/*
 * Wraps another GroupRepository, supplied under the Routing qualifier, and logs each call through
 * Timber around forwarding it. Flow methods log their arguments when the flow is built and hand
 * the delegate's flow to the log extension. Suspend methods log their arguments, wait for the
 * delegate's Result, log it and return it unchanged.
 */
package com.selrono.oneapp.data.groups

import com.github.michaelbull.result.Result
import com.selrono.oneapp.data.di.Routing
import com.selrono.oneapp.data.extensions.log
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.groups.Group
import com.selrono.oneapp.domain.groups.GroupRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import timber.log.Timber

/**
 * A decorator class that adds logging functionality to the group repository.
 */
class LoggingGroupRepository @Inject constructor(
    @Routing private val groupRepository: GroupRepository
): GroupRepository {

    /**
     * The argument line is written when observeAll is called, not when the flow is collected, so a
     * flow built once and collected several times logs its arguments only once.
     */
    override fun observeAll(locationId: String, roomId: String): Flow<List<Group>> {
        Timber.d("observeAll: locationId = $locationId, roomId = $roomId")
        return groupRepository.observeAll(locationId, roomId).log("LoggingGroupRepository: observeAll")
    }

    override fun observe(locationId: String, roomId: String, groupId: String): Flow<Group> {
        Timber.d("observe: locationId = $locationId, roomId = $roomId, groupId = $groupId")
        return groupRepository.observe(locationId, roomId, groupId).log("LoggingGroupRepository: observe")
    }

    /**
     * Success and failure are both logged through the Result's string form, and also hands back
     * the same Result object, so callers see exactly what the delegate produced.
     */
    override suspend fun fetchAll(locationId: String, roomId: String): Result<List<Group>, OneAppError> {
        Timber.d("fetchAll: locationId = $locationId, roomId = $roomId")
        return groupRepository.fetchAll(locationId, roomId).also {
            Timber.d("fetchAll: $it")
        }
    }

    override suspend fun fetch(locationId: String, roomId: String, groupId: String): Result<Group, OneAppError> {
        Timber.d("fetch: locationId = $locationId, roomId = $roomId, groupId = $groupId")
        return groupRepository.fetch(locationId, roomId, groupId).also {
            Timber.d("fetch: $it")
        }
    }

    override suspend fun create(name: String, locationId: String, roomId: String): Result<Group, OneAppError> {
        Timber.d("create: name = $name, locationId = $locationId, roomId = $roomId")
        return groupRepository.create(name, locationId, roomId).also {
            Timber.d("create: $it")
        }
    }

    /**
     * The success value here is Unit, so the second log line carries no group data, only whether
     * the delete succeeded or which error came back.
     */
    override suspend fun delete(locationId: String, roomId: String, groupId: String): Result<Unit, OneAppError> {
        Timber.d("delete: locationId = $locationId, roomId = $roomId, groupId = $groupId")
        return groupRepository.delete(locationId, roomId, groupId).also {
            Timber.d("delete: $it")
        }
    }

    override suspend fun rename(name: String, locationId: String, roomId: String, groupId: String): Result<Group, OneAppError> {
        Timber.d("rename: name = $name, locationId = $locationId, roomId = $roomId, groupId = $groupId")
        return groupRepository.rename(name, locationId, roomId, groupId).also {
            Timber.d("rename: $it")
        }
    }
}
