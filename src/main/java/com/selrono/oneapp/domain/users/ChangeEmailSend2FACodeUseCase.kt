/*
 * Asks the user repository to send a 2FA code for an email change, given the old email, the new
 * email and the password, and returns Unit on success or a OneAppError.
 */
package com.selrono.oneapp.domain.users

import com.github.michaelbull.result.Result
import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.common.CompletionParamUseCase
import com.selrono.oneapp.domain.errors.ErrorInterceptor
import javax.inject.Inject

class ChangeEmailSend2FACodeUseCase @Inject constructor(
    private val repository: UserRepository,
    errorInterceptor: ErrorInterceptor,
    dispatchers: AppDispatchers
) : CompletionParamUseCase<OneAppError, ChangeEmailSend2FACodeUseCase.Params>(
    dispatcher = dispatchers.io,
    errorInterceptor = errorInterceptor
) {

    override suspend fun execute(params: Params): Result<Unit, OneAppError> =
        repository.changeEmailSend2FACode(params.oldEmail, params.newEmail, params.password)

    /**
     * All three values go straight to the repository unchanged; this use case does no checking of
     * its own, so empty strings pass through.
     */
    data class Params(
        val oldEmail: String,
        val newEmail: String,
        val password: String
    )
}
