/*
 * Records that an app review was requested: the trigger's counter in user settings is reset to
 * zero, then the current wall-clock time in milliseconds is saved under a fixed key, with the io
 * dispatcher handed to the base class.
 */
package com.selrono.oneapp.domain.reviews

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.onFailure
import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.common.CompletionParamUseCase
import com.selrono.oneapp.domain.errors.ErrorInterceptor
import com.selrono.oneapp.domain.settings.SettingsRepository
import com.selrono.oneapp.domain.settings.UserSettings
import javax.inject.Inject

class ReviewRequestedUseCase @Inject constructor(
    @UserSettings private val settings: SettingsRepository,
    errorInterceptor: ErrorInterceptor,
    dispatchers: AppDispatchers
) : CompletionParamUseCase<OneAppError, ReviewRequestedUseCase.Params>(dispatchers.io, errorInterceptor) {

    data class Params(val trigger: ReviewTrigger)

    override suspend fun execute(params: Params): Result<Unit, OneAppError> {
        /**
         * Returning early on failure skips the timestamp write, so a failed counter reset leaves
         * the stored last-request time as it was.
         */
        settings.putInt(params.trigger.counter, 0).onFailure { return Err(it) }
        return settings.putLong(
            "last_review_requested_millis",
            System
                .currentTimeMillis()
        )
    }
}
