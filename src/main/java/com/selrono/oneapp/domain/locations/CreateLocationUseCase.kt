/*
 * Creates a location by name, records an analytics event on success and, when asked, stores the
 * new id under "last_location_id" in user settings; the location is returned only if every step it
 * ran succeeded.
 */
package com.selrono.oneapp.domain.locations

import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.andThen
import com.github.michaelbull.result.map
import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.analytics.AnalyticsService
import com.selrono.oneapp.domain.common.ResultParamUseCase
import com.selrono.oneapp.domain.errors.ErrorInterceptor
import com.selrono.oneapp.domain.settings.SettingsRepository
import com.selrono.oneapp.domain.settings.UserSettings
import javax.inject.Inject

class CreateLocationUseCase @Inject constructor(
    private val repository: LocationRepository,
    private val analyticsService: AnalyticsService,
    @UserSettings private val settings: SettingsRepository,
    errorInterceptor: ErrorInterceptor,
    dispatchers: AppDispatchers
) : ResultParamUseCase<Location, OneAppError, CreateLocationUseCase.Params>(dispatchers.io, errorInterceptor) {

    override suspend fun execute(params: Params): Result<Location, OneAppError> {
        val result = repository.create(params.name)
        // The event is recorded before the settings write, so it is logged even if that later
        // write fails.
        if (result is Ok) analyticsService.recordEvent("location_created")
        if (!params.updateUserLocation) return result
        // Remember the new location as the user's last location
        return result.andThen { location ->
            settings.putString("last_location_id", location.id)
                .map { location }
        }
    }

    data class Params(val name: String, val updateUserLocation: Boolean)
}
