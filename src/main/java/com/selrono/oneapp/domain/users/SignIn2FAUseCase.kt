/*
 * Signs a user in with email, password and verification code through the user repository. On
 * success it stores the returned user's email under the last-user key and records a login
 * analytics event. Failures are returned untouched, with no side effects. GetLastUserEmailUseCase
 * later reads the stored email back.
 */
package com.selrono.oneapp.domain.users

import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.analytics.AnalyticsService
import com.selrono.oneapp.domain.common.ResultParamUseCase
import com.selrono.oneapp.domain.errors.ErrorInterceptor
import com.selrono.oneapp.domain.settings.AppSettings
import com.selrono.oneapp.domain.settings.SettingsRepository
import javax.inject.Inject

class SignIn2FAUseCase @Inject constructor(
        private val repository: UserRepository,
        @AppSettings private val settings: SettingsRepository,
        private val analyticsService: AnalyticsService,
        errorInterceptor: ErrorInterceptor,
        dispatchers: AppDispatchers
) : ResultParamUseCase<User, OneAppError, SignIn2FAUseCase.Params>(dispatchers.io, errorInterceptor) {

    override suspend fun execute(params: Params): Result<User, OneAppError> {
        val result = repository.signIn2FA(params.email, params.password, params.verificationCode)
        // Only an Ok result triggers the side effects, and the saved email comes from the
        // repository's User rather than from params.email.
        if (result is Ok) {
            settings.putString("last_user_email", result.value.email)
            analyticsService.recordEvent("login")
        }
        return result
    }

    data class Params(
            val email: String,
            val password: String,
            val verificationCode: String
    )
}
