/*
 * Registers a new account by passing the email, password and name from Params to
 * UserRepository.signUp, returning Unit or an OneAppError without adding any logic of its own.
 */
package com.selrono.oneapp.domain.users

import com.github.michaelbull.result.Result
import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.common.CompletionParamUseCase
import com.selrono.oneapp.domain.errors.ErrorInterceptor

import javax.inject.Inject

class SignUpUseCase @Inject constructor(
    private val repository: UserRepository,
    errorInterceptor: ErrorInterceptor,
    dispatchers: AppDispatchers
) : CompletionParamUseCase<OneAppError, SignUpUseCase.Params>(dispatchers.io, errorInterceptor) {

    /**
     * No blank or format check is done here, so the values reach signUp exactly as given.
     */
    data class Params(val email: String, val password: String, val name: String)

    override suspend fun execute(params: Params): Result<Unit, OneAppError> =
        repository.signUp(params.email, params.password, params.name)
}
