/*
 * Contract for sharing locations: observe streams either every share or a nullable single share by
 * id, and fetch pulls the list once. share sends an invite and yields its invite code, which
 * cancel, reject, accept and delete then take to act on that invite. Every suspending call reports
 * failure as a GEError inside Result.
 */
package com.zalnorel.cbygekit.services.locationShare

import com.zalnorel.cbygekit.foundation.GEError
import com.zalnorel.cbygekit.services.locations.LocationId
import com.github.michaelbull.result.Result
import kotlinx.coroutines.flow.Flow

/**
 * Service for sharing locations with other users.
 */
interface LocationShareService {

    fun observe(): Flow<List<LocationShare>>

    fun observe(id: String): Flow<LocationShare?>

    suspend fun fetch(): Result<List<LocationShare>, GEError>

    /**
     * With the defaults, an invite lasts two hours (7200 seconds) with READ authority, and mode
     * must always be passed.
     */
    suspend fun share(
        locationId: LocationId,
        email: String,
        expire: Int = DEFAULT_EXPIRE_SECONDS,
        mode: LocationShareMode,
        authority: LocationShareAuthority = LocationShareAuthority.READ
    ): Result<LocationShareInviteCode, GEError>

    suspend fun cancel(inviteCode: String): Result<Unit, GEError>

    suspend fun reject(inviteCode: String): Result<Unit, GEError>

    suspend fun accept(inviteCode: String): Result<Unit, GEError>

    suspend fun delete(inviteCode: String): Result<Unit, GEError>

    private companion object {
        const val DEFAULT_EXPIRE_SECONDS = 7200
    }
}
