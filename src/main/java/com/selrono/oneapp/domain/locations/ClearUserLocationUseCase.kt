/*
 * Removes the "last_location_id" entry from the user settings store, the same key
 * CreateLocationUseCase writes when asked to remember a newly created location.
 */
package com.selrono.oneapp.domain.locations

import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.common.CompletionUseCase
import com.selrono.oneapp.domain.errors.ErrorInterceptor
import com.selrono.oneapp.domain.settings.SettingsRepository
import com.selrono.oneapp.domain.settings.UserSettings
import javax.inject.Inject

class ClearUserLocationUseCase @Inject constructor(
    @UserSettings private val settings: SettingsRepository,
    errorInterceptor: ErrorInterceptor,
    dispatchers: AppDispatchers
) : CompletionUseCase<OneAppError>(dispatchers.io, errorInterceptor) {

    /**
     * The settings call's result is the use case's result, with no further checks.
     */
    override suspend fun execute() = settings.remove("last_location_id")
}
