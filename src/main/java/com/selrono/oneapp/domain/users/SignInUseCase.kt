/*
 * Signs a user in with email and password through the user repository. When the sign-in succeeds,
 * it saves the returned user's email as the last user email and logs a login event, mirroring
 * SignIn2FAUseCase without a verification code.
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

class SignInUseCase @Inject constructor(
    private val repository: UserRepository,
    @AppSettings private val settings: SettingsRepository,
    private val analyticsService: AnalyticsService,
    errorInterceptor: ErrorInterceptor,
    dispatchers: AppDispatchers
) : ResultParamUseCase<User, OneAppError, SignInUseCase.Params>(dispatchers.io, errorInterceptor) {

    override suspend fun execute(params: Params): Result<User, OneAppError> {
        val result = repository.signIn(params.email, params.password)
        // The settings write runs before the analytics event, and both are skipped for any error
        // result, which is returned as is.
        if (result is Ok) {
            settings.putString("last_user_email", result.value.email)
            analyticsService.recordEvent("login")
        }
        return result
    }

    data class Params(val email: String, val password: String)
}
