/*
 * Adds a guest by email to the location whose id is stored under last_location_id in user
 * settings, handing the IO dispatcher and error interceptor to the base use case.
 */
package com.selrono.oneapp.domain.users

import com.github.michaelbull.result.Result
import com.github.michaelbull.result.andThen
import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.common.CompletionParamUseCase
import com.selrono.oneapp.domain.errors.ErrorInterceptor
import com.selrono.oneapp.domain.locations.LocationRepository
import com.selrono.oneapp.domain.settings.SettingsRepository
import com.selrono.oneapp.domain.settings.UserSettings
import javax.inject.Inject

class AddGuestUseCase @Inject constructor(
    private val repository: LocationRepository,
    @UserSettings private val settings: SettingsRepository,
    dispatchers: AppDispatchers,
    errorInterceptor: ErrorInterceptor
) : CompletionParamUseCase<OneAppError, AddGuestUseCase.Params>(
    dispatcher = dispatchers.io,
    errorInterceptor = errorInterceptor
) {

    override suspend fun execute(params: Params): Result<Unit, OneAppError> {
        // andThen calls addGuest only when the settings read succeeds; a failed read is returned
        // as is and no guest is added.
        return settings.getString("last_location_id")
            .andThen { repository.addGuest(it, params.email) }
    }

    data class Params(val email: String)
}
