/*
 * Looks up a location by ID and, only when that lookup succeeds, stores the ID under the
 * "last_location_id" setting, then returns the fetched location; the work is handed to the base
 * use case with the IO dispatcher.
 */
package com.selrono.oneapp.domain.locations

import com.github.michaelbull.result.Result
import com.github.michaelbull.result.andThen
import com.github.michaelbull.result.map
import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.common.ResultParamUseCase
import com.selrono.oneapp.domain.errors.ErrorInterceptor
import com.selrono.oneapp.domain.settings.SettingsRepository
import com.selrono.oneapp.domain.settings.UserSettings

import javax.inject.Inject

class UpdateUserLocationUseCase @Inject constructor(
    private val repository: LocationRepository,
    @UserSettings private val settings: SettingsRepository,
    errorInterceptor: ErrorInterceptor,
    dispatchers: AppDispatchers
) : ResultParamUseCase<Location, OneAppError, UpdateUserLocationUseCase.Params>(
    dispatchers.io, errorInterceptor) {

    override suspend fun execute(params: Params): Result<Location, OneAppError> {
        // If the fetch fails, andThen skips the settings write and passes the fetch error on; if
        // the write fails, its error is returned instead of the location.
        return repository.fetch(params.locationId).andThen {
            // Here `it` is the fetched Location, so the map swaps the write's result for that
            // location.
            settings.putString("last_location_id", params.locationId).map { _ -> it }
        }
    }

    data class Params(val locationId: String)
}
