/*
 * Checks an email and password through UserRepository.verifyCredentials and returns the
 * repository's Int or OneAppError unchanged; the io dispatcher and error interceptor are passed to
 * the result-returning base use case.
 */
package com.selrono.oneapp.domain.users

import com.github.michaelbull.result.Result
import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.common.ResultParamUseCase
import com.selrono.oneapp.domain.errors.ErrorInterceptor

import javax.inject.Inject

class VerifyCredentialsUseCase @Inject constructor(
    private val repository: UserRepository,
    errorInterceptor: ErrorInterceptor,
    dispatchers: AppDispatchers
) : ResultParamUseCase<Int, OneAppError, VerifyCredentialsUseCase.Params>(dispatchers.io, errorInterceptor) {

    /**
     * Both strings are forwarded exactly as given.
     */
    data class Params(val email: String, val password: String)

    override suspend fun execute(params: Params): Result<Int, OneAppError> =
        repository.verifyCredentials(params.email, params.password)
}
