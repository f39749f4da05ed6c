/*
 * Adds one to the counter stored in user settings under the given trigger's key. It runs on the io
 * dispatcher, which is passed to the completion use case base together with the error interceptor.
 */
package com.selrono.oneapp.domain.reviews

import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.getOr
import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.common.CompletionParamUseCase
import com.selrono.oneapp.domain.errors.ErrorInterceptor
import com.selrono.oneapp.domain.settings.SettingsRepository
import com.selrono.oneapp.domain.settings.UserSettings

import javax.inject.Inject

class IncrementReviewTriggerCounterUseCase @Inject constructor(
    @UserSettings
    private val settings: SettingsRepository,
    errorInterceptor: ErrorInterceptor,
    dispatchers: AppDispatchers
) : CompletionParamUseCase<OneAppError, IncrementReviewTriggerCounterUseCase.Params>(
    dispatchers.io,
    errorInterceptor
) {

    override suspend fun execute(parameters: Params): Result<Unit, OneAppError> {
        val counter = parameters.trigger.counter
        // A missing or failed read counts as 0, so the first call for a trigger stores 1, and a
        // stored 4 becomes 5.
        val value = 1 + settings.getInt(counter).getOr(0)
        settings.putInt(counter, value)

        return Ok(Unit)
    }

    data class Params(
        val trigger: ReviewTrigger
    )
}
