/*
 * Contract for reading and changing groups, each one addressed by location id, room id and group
 * id. Flows give continuous observation, while suspend calls return a single Result that carries
 * OneAppError on failure.
 */
package com.selrono.oneapp.domain.groups

import com.github.michaelbull.result.Result
import com.selrono.oneapp.domain.OneAppError
import kotlinx.coroutines.flow.Flow

interface GroupRepository {
    fun observe(locationId: String, roomId: String, groupId: String): Flow<Group>
    fun observeAll(locationId: String, roomId: String): Flow<List<Group>>
    suspend fun fetch(locationId: String, roomId: String, groupId: String): Result<Group, OneAppError>
    suspend fun fetchAll(locationId: String, roomId: String): Result<List<Group>, OneAppError>
    /**
     * In create and rename the name comes before the ids, unlike the other members.
     */
    suspend fun create(name: String, locationId: String, roomId: String): Result<Group, OneAppError>
    suspend fun rename(name: String, locationId: String, roomId: String, groupId: String): Result<Group, OneAppError>
    suspend fun delete(locationId: String, roomId: String, groupId: String): Result<Unit, OneAppError>
}
