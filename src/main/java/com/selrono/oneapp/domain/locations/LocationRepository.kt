/*
 * Declares the data-access contract for locations, their shares, users and permissions. Methods
 * named observe return Flows of ongoing updates. Fetch and mutation methods suspend and return one
 * Result holding either the value or a OneAppError. Mutations with no payload return Result<Unit,
 * OneAppError>.
 */
package com.selrono.oneapp.domain.locations

import com.github.michaelbull.result.Result
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.users.LocationUser

import kotlinx.coroutines.flow.Flow

interface LocationRepository {
    fun observeAll(): Flow<List<Location>>
    suspend fun fetch(locationId: String): Result<Location, OneAppError>
    suspend fun fetchAll(): Result<List<Location>, OneAppError>
    suspend fun fetchAllLocationShares(userId: String): Result<List<LocationShare>, OneAppError>
    fun observeAllLocationShares(userId: String): Flow<List<LocationShare>>
    fun observe(locationId: String): Flow<Location>
    fun observeOutOfHome(locationId: String): Flow<Boolean>
    /**
     * Unlike most observe methods, this one and observeUsers are suspend, so the Flow can only be
     * obtained from a coroutine; a null element means no matching user.
     */
    suspend fun observeUser(locationId: String, userId: String): Flow<LocationUser?>
    suspend fun observeUsers(locationId: String): Flow<List<LocationUser>>
    fun observePermissions(locationId: String, userId: String): Flow<Permissions>
    suspend fun create(name: String): Result<Location, OneAppError>
    suspend fun rename(locationId: String, name: String): Result<Unit, OneAppError>
    suspend fun delete(locationId: String): Result<Unit, OneAppError>
    suspend fun addGuest(locationId: String, email: String): Result<Unit, OneAppError>
    suspend fun removeGuest(locationId: String, userId: String): Result<Unit, OneAppError>
    suspend fun declineInvitation(locationId: String): Result<Unit, OneAppError>
    suspend fun acceptInvitation(locationId: String): Result<Unit, OneAppError>
}
