/*
 * Resolves a location id and a user id, then streams that user's permissions at that location. Ids
 * given in Params are used directly; if one is missing, it falls back to the saved
 * "last_location_id" setting or to the current user. Both ids are resolved once, when the flow is
 * collected. A failed lookup ends the flow as an error before any permissions are observed.
 */
package com.selrono.oneapp.domain.locations

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.andThen
import com.github.michaelbull.result.map
import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.common.FlowableParamUseCase
import com.selrono.oneapp.domain.errors.ErrorInterceptor
import com.selrono.oneapp.domain.settings.SettingsRepository
import com.selrono.oneapp.domain.settings.UserSettings
import com.selrono.oneapp.domain.users.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow

@ExperimentalCoroutinesApi
class ObserveUserPermissionsUseCase @Inject constructor(
    private val locationRepository: LocationRepository,
    private val userRepository: UserRepository,
    @UserSettings private val settings: SettingsRepository,
    errorInterceptor: ErrorInterceptor,
    dispatchers: AppDispatchers
) : FlowableParamUseCase<Permissions?, ObserveUserPermissionsUseCase.Params>(
    dispatchers.io,
    errorInterceptor
) {

    /**
     * The inner flow emits at most one pair. flatMapLatest then switches to the permissions stream
     * for that pair, so later emissions come only from the repository.
     */
    override fun execute(params: Params): Flow<Permissions?> {
        return flow {
            // Stops at the first Err: when the location id cannot be resolved, the user lookup is
            // never made.
            val result: Result<Pair<String, String>, OneAppError> = getLocationId(params).andThen { locationId ->
                getUserId(params).map { userId -> Pair(locationId, userId) }
            }

            // An Err is thrown rather than emitted. That way flatMapLatest never runs, and the
            // collector gets the OneAppError as an exception instead of a null.
            if (result is Ok) emit(result.value)
            if (result is Err) throw result.error
        }.flatMapLatest { (locationId, userId) ->
            locationRepository.observePermissions(locationId = locationId, userId = userId)
        }
    }

    /**
     * An explicit userId skips the repository call: Params(userId = "u1") yields Ok("u1") without
     * fetching the user.
     */
    private suspend fun getUserId(params: Params): Result<String, OneAppError> {
        return if (params.userId != null) {
            Ok(params.userId)
        } else {
            userRepository.getUser().map { it.id }
        }
    }

    /**
     * With no locationId, the setting read's Result is returned unchanged, so a failed read passes
     * on as an Err.
     */
    private suspend fun getLocationId(params: Params): Result<String, OneAppError> {
        return if (params.locationId == null) {
            settings.getString("last_location_id")
        } else {
            Ok(params.locationId)
        }
    }

    /**
     * Both fields default to null, so Params() uses the saved location and the current user.
     */
    data class Params(
        val userId: String? = null,
        val locationId: String? = null
    )
}
