/*
 * Completes an email change by handing the old email, the new email, the password and the
 * verification code to the user repository, and yields the resulting User or a OneAppError.
 */
package com.selrono.oneapp.domain.users

import com.github.michaelbull.result.Result
import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.common.ResultParamUseCase
import com.selrono.oneapp.domain.errors.ErrorInterceptor
import javax.inject.Inject

class ChangeEmailSignInUseCase @Inject constructor(
    private val repository: UserRepository,
    errorInterceptor: ErrorInterceptor,
    dispatchers: AppDispatchers
) : ResultParamUseCase<User, OneAppError, ChangeEmailSignInUseCase.Params>(
    dispatcher = dispatchers.io,
    errorInterceptor = errorInterceptor
) {

    /**
     * Because this extends ResultParamUseCase rather than CompletionParamUseCase, its execute
     * returns the repository's User instead of Unit.
     */
    override suspend fun execute(params: Params): Result<User, OneAppError> =
        repository.changeEmailSignIn(params.oldEmail, params.newEmail, params.password, params.verificationCode)

    data class Params(
        val oldEmail: String,
        val newEmail: String,
        val password: String,
        val verificationCode: String
    )
}
