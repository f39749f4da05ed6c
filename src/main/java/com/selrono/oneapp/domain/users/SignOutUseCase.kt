/*
 * Signs the current user out through UserRepository and records a "logout" analytics event only
 * when that call succeeds.
 */
package com.selrono.oneapp.domain.users

import com.github.michaelbull.result.Result
import com.github.michaelbull.result.onSuccess
import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.analytics.AnalyticsService
import com.selrono.oneapp.domain.common.CompletionUseCase
import com.selrono.oneapp.domain.errors.ErrorInterceptor

import javax.inject.Inject

class SignOutUseCase @Inject constructor(
    private val repository: UserRepository,
    private val analyticsService: AnalyticsService,
    errorInterceptor: ErrorInterceptor,
    dispatchers: AppDispatchers
) : CompletionUseCase<OneAppError>(dispatchers.io, errorInterceptor) {

    /**
     * onSuccess returns the repository's result unchanged, so a failed sign-out still reports its
     * error and records no event.
     */
    override suspend fun execute(): Result<Unit, OneAppError> = repository.signOut().onSuccess {
        analyticsService.recordEvent("logout")
    }
}
