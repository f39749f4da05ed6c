/*
 * Loads the location whose id was last saved under the "last_location_id" user setting by chaining
 * a settings read into a repository fetch. The IO dispatcher and error interceptor are handed to
 * the result use-case base class.
 */
package com.selrono.oneapp.domain.locations

import com.github.michaelbull.result.Result
import com.github.michaelbull.result.flatMap
import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.common.ResultUseCase
import com.selrono.oneapp.domain.errors.ErrorInterceptor
import com.selrono.oneapp.domain.settings.SettingsRepository
import com.selrono.oneapp.domain.settings.UserSettings

import javax.inject.Inject

class GetUserLocationUseCase @Inject constructor(
    private val repository: LocationRepository,
    @UserSettings private val settings: SettingsRepository,
    errorInterceptor: ErrorInterceptor,
    dispatchers: AppDispatchers
) : ResultUseCase<Location, OneAppError>(dispatchers.io, errorInterceptor) {

    override suspend fun execute(): Result<Location, OneAppError> {
        // flatMap short-circuits: if the settings read yields an Err, that error is returned as is
        // and fetch is never called.
        return settings.getString("last_location_id").flatMap {
            repository.fetch(it)
        }
    }
}
