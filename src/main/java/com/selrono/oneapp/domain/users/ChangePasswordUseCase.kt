/*
 * Forwards the current and new password to the user repository, with the IO dispatcher given to
 * the base use case, and returns Unit on success or a OneAppError.
 */
package com.selrono.oneapp.domain.users

import com.github.michaelbull.result.Result
import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.common.CompletionParamUseCase
import com.selrono.oneapp.domain.errors.ErrorInterceptor
import javax.inject.Inject

class ChangePasswordUseCase @Inject constructor(
    private val repository: UserRepository,
    errorInterceptor: ErrorInterceptor,
    dispatchers: AppDispatchers
) : CompletionParamUseCase<OneAppError, ChangePasswordUseCase.Params>(
    dispatcher = dispatchers.io,
    errorInterceptor = errorInterceptor
) {

    override suspend fun execute(params: Params): Result<Unit, OneAppError> =
        repository.changePassword(params.currentPassword, params.newPassword)

    /**
     * Both fields reach the repository in this order, current before new; swapping them at the
     * call site would not be caught here.
     */
    data class Params(val currentPassword: String, val newPassword: String)
}
