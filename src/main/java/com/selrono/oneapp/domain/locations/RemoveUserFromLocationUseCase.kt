/*
 * Removes a user, as a guest, from a location, filling in whichever id the caller leaves null. A
 * missing user id comes from the current user and a missing location id from the last saved
 * location setting. The user id is resolved first, so a failure there returns its error without
 * reading settings or calling the repository. Otherwise the repository's result is returned as is.
 */
package com.selrono.oneapp.domain.locations

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.map
import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.common.CompletionParamUseCase
import com.selrono.oneapp.domain.errors.ErrorInterceptor
import com.selrono.oneapp.domain.settings.SettingsRepository
import com.selrono.oneapp.domain.settings.UserSettings
import com.selrono.oneapp.domain.users.UserRepository
import javax.inject.Inject

class RemoveUserFromLocationUseCase @Inject constructor(
    private val repository: LocationRepository,
    private val userRepository: UserRepository,
    @UserSettings private val settings: SettingsRepository,
    errorInterceptor: ErrorInterceptor,
    dispatchers: AppDispatchers
) : CompletionParamUseCase<OneAppError, RemoveUserFromLocationUseCase.Params>(dispatchers.io, errorInterceptor) {

    override suspend fun execute(params: Params): Result<Unit, OneAppError> {
        val userId = when (val result = getUserId(params)) {
            is Ok -> result.value
            is Err -> return result
        }
        val locationId = when (val result = getLocationId(params)) {
            is Ok -> result.value
            is Err -> return result
        }
        return repository.removeGuest(locationId, userId)
    }

    private suspend fun getUserId(params: Params): Result<String, OneAppError> = when (params.userId) {
        // With no user id given, the id of the user from getUser is used. For example,
        // Params(locationId = "a") removes that user from location "a".
        null -> userRepository.getUser().map { it.id }
        else -> Ok(params.userId!!)
    }

    private suspend fun getLocationId(params: Params): Result<String, OneAppError> = when (params.locationId) {
        null -> settings.getString("last_location_id")
        else -> Ok(params.locationId!!)
    }

    /**
     * Both ids are optional, so the default Params() targets the current user in the last saved
     * location.
     */
    data class Params(
        val locationId: String? = null,
        val userId: String? = null
    )
}
