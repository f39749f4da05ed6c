/*
 * Reads the last user email from the app settings repository, returning it as a nullable String
 * result with OneAppError as the failure type.
 */
package com.selrono.oneapp.domain.users

import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.common.ResultUseCase
import com.selrono.oneapp.domain.errors.ErrorInterceptor
import com.selrono.oneapp.domain.settings.AppSettings
import com.selrono.oneapp.domain.settings.SettingsRepository
import javax.inject.Inject

class GetLastUserEmailUseCase @Inject constructor(
    @AppSettings private val settings: SettingsRepository,
    errorInterceptor: ErrorInterceptor,
    dispatchers: AppDispatchers
) : ResultUseCase<String?, OneAppError>(dispatchers.io, errorInterceptor) {

    /**
     * This key must match the one SignInUseCase and SignIn2FAUseCase write after a successful
     * sign-in; renaming it on only one side breaks the lookup.
     */
    override suspend fun execute() = settings.getString("last_user_email")
}
